/*
 * Refresh callback for the special event screen: refreshUser is forwarded to the activity's
 * userRefreshViewModel as an onCancel call.
 */
package app.comic.listener;

import com.app.main.mvp.viewmodel.UserRefreshViewModel;
import app.comic.view.SpecialEventListenerHost;
import com.store.comic.mvvm.view.activity.SpecialEventActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SpecialEventRefreshListener implements SpecialEventListenerHost.RefreshCallback {
    public final SpecialEventActivity activity;

    public SpecialEventRefreshListener(SpecialEventActivity specialEventActivity) {
        this.activity = specialEventActivity;
    }

    @Override // app.comic.view.SpecialEventListenerHost.RefreshCallback
    public final void refreshUser() {
        UserRefreshViewModel userRefreshViewModel = this.activity.userRefreshViewModel;
        if (userRefreshViewModel != null) {
            userRefreshViewModel.onCancel();
        } else {
            // Throws UninitializedPropertyAccessException if userRefreshViewModel is still null
            // when a refresh is requested, for example before the activity assigns it.
            Intrinsics.throwUninitializedPropertyAccessException("userRefreshViewModel");
            throw null;
        }
    }
}
