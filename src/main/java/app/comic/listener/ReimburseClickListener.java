/*
 * Click handler on the reimburse screen that records the click and then refreshes the screen's
 * presenter.
 */
package app.comic.listener;

import android.view.View;

import com.store.comic.mvvm.view.activity.ReimburseActivity;

import app.presenter.ComicDetailsPresenter;
import app.track.ClickTracker;

public final class ReimburseClickListener implements View.OnClickListener {
    public final ReimburseActivity activity;

    public ReimburseClickListener(ReimburseActivity reimburseActivity) {
        this.activity = reimburseActivity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        // If there is no presenter yet, the click is still tracked but nothing is refreshed.
        ComicDetailsPresenter presenter = this.activity.presenter;
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
