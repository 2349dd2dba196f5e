package app.comic.listener;

import app.comic.callback.UserRefreshViewModel;
import app.comic.component.SpecialEventListenerHost;
import com.store.comic.mvvm.view.activity.SpecialEventActivity;
import u19a9.u1867.u1d9c.u1862;

public final class SpecialEventRefreshListener implements SpecialEventListenerHost.RefreshCallback {
    public final SpecialEventActivity activity;

    public SpecialEventRefreshListener(SpecialEventActivity specialEventActivity) {
        this.activity = specialEventActivity;
    }

    @Override // app.comic.component.SpecialEventListenerHost.RefreshCallback
    public final void onRefresh() {
        // A refresh request cancels through the view model. If the view model is null, the method
        // throws.
        UserRefreshViewModel userRefreshViewModel = this.activity.userRefreshViewModel;
        if (userRefreshViewModel != null) {
            userRefreshViewModel.onCancel();
        } else {
            u1862.ᡢ("userRefreshViewModel");
            throw null;
        }
    }
}
