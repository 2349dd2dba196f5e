/*
 * Answers refresh-user requests from SpecialEventListenerHost on the wallet screen by calling
 * onCancel on its userRefreshViewModel.
 */
package app.comic.listener;

import com.store.comic.mvvm.view.activity.WalletActivity;

import app.comic.callback.DialogListener;
import app.comic.view.SpecialEventListenerHost;
import kotlin.jvm.internal.Intrinsics;

public final class WalletRefreshCallback implements SpecialEventListenerHost.RefreshCallback {
    public final WalletActivity activity;

    public WalletRefreshCallback(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public void refreshUser() {
        DialogListener dialogListener = this.activity.userRefreshViewModel;
        if (dialogListener != null) {
            dialogListener.onCancel();
        } else {
            // If userRefreshViewModel was never set, this throws
            // UninitializedPropertyAccessException, the Kotlin lateinit error; throw null only
            // ends the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
    }
}
