/*
 * Answers the refresh-user request from SpecialEventListenerHost on the reader screen by calling
 * onCancel on that screen's userRefreshViewModel.
 */
package app.comic.listener;

import com.store.comic.mvvm.view.activity.ComicReadActivityV2;

import app.comic.callback.DialogListener;
import app.comic.view.SpecialEventListenerHost;
import kotlin.jvm.internal.Intrinsics;

public final class ComicReadRefreshCallback implements SpecialEventListenerHost.RefreshCallback {
    public final ComicReadActivityV2 activity;

    public ComicReadRefreshCallback(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void refreshUser() {
        DialogListener dialogListener = this.activity.userRefreshViewModel;
        if (dialogListener != null) {
            dialogListener.onCancel();
        } else {
            // userRefreshViewModel must be set before any refresh request arrives; otherwise this
            // throws UninitializedPropertyAccessException, and the throw null that follows is
            // never reached.
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
    }
}
