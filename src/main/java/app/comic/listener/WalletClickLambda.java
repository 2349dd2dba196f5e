/*
 * Click callback for wallet buttons, reached through a WalletHost that exposes the WalletActivity.
 * For btnInvite it passes the current time in milliseconds, as a string, to the view model's
 * onPayUrl. For btnGiftCard it shows ComicDetailsHelper for the activity. Any other id does
 * nothing before the dismissal step.
 */
package app.comic.listener;

import android.view.View;

import app.binding.ComicDetailsHelper;
import app.comic.component.SpecialEventComponent;
import com.store.comic.R;
import com.store.comic.mvvm.view.activity.WalletActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Wallet button handler. After handling btnInvite or btnGiftCard, or any other id, it dismisses
 * the presenter's dialog when a presenter exists.
 */
public final class WalletClickLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final WalletHost host;

    public WalletClickLambda(WalletHost walletHost) {
        super(1);
        this.host = walletHost;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Intrinsics.checkNotNullParameter(view, "it");
        int id = view.getId();
        // The invite test is negated: the else branch handles btnInvite, and this branch handles
        // every other id, of which only btnGiftCard acts.
        if (id != R.id.btnInvite) {
            if (id == R.id.btnGiftCard) {
                ComicDetailsHelper comicDetailsHelper = ComicDetailsHelper.INSTANCE;
                WalletActivity walletActivity = this.host.activity;
                Objects.requireNonNull(walletActivity);
                comicDetailsHelper.show(walletActivity);
            }
        } else {
            // The argument is the decimal text of System.currentTimeMillis(), so each click passes
            // a different value.
            this.host.activity.viewModel.onPayUrl(String.valueOf(System.currentTimeMillis()));
        }
        // Runs after either branch; a null presenter skips the dismissal.
        SpecialEventComponent component = this.host.activity.presenter;
        if (component != null) {
            component.dialog.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }
}
