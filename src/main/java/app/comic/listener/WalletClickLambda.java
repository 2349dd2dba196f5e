package app.comic.listener;

import android.view.View;

import app.binding.ComicDetailsHelper;
import app.comic.component.SpecialEventComponent;
import com.store.comic.R;
import com.store.comic.mvvm.view.activity.WalletActivity;
import u19a9.u1867.u1d9c.u1862;

import java.util.Objects;

/**
 * Wallet button handler. After handling btnInvite or btnGiftCard, or any other id, it refreshes
 * the presenter's listener when a presenter exists.
 */
public final class WalletClickLambda extends u19a9.u1867.u1d9c.u1f75 implements u19a9.u1867.u1897.u1981 {
    public final WalletHost host;

    public WalletClickLambda(WalletHost walletHost) {
        super(1);
        this.host = walletHost;
    }

    @Override
    public final Object Ỏ(Object obj) {
        View view = (View) obj;
        u1862.ᵤ(view, "it");
        int id = view.getId();
        if (id != R.id.btnInvite) {
            if (id == R.id.btnGiftCard) {
                ComicDetailsHelper comicDetailsHelper = ComicDetailsHelper.INSTANCE;
                WalletActivity walletActivity = this.host.activity;
                Objects.requireNonNull(walletActivity);
                comicDetailsHelper.show(walletActivity);
            }
        } else {
            // The current time in milliseconds is passed as a string, so each tap sends a
            // different value.
            WalletActivity.requireViewModel(this.host.activity).refreshWallet(String.valueOf(System.currentTimeMillis()));
        }
        SpecialEventComponent component = this.host.activity.presenter;
        if (component != null) {
            component.listener.refresh();
        }
        return u19a9.u1981.ᢗ;
    }
}
