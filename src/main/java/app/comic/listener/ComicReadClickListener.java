/*
 * Click handler in the reader that records the click, shows the comic details through
 * ComicDetailsHelper and then refreshes the screen's presenter.
 */
package app.comic.listener;

import android.view.View;

import com.store.comic.mvvm.view.activity.ComicReadActivityV2;

import app.presenter.ComicDetailsPresenter;
import app.binding.ComicDetailsHelper;
import app.track.ClickTracker;

public final class ComicReadClickListener implements View.OnClickListener {
    public final ComicReadActivityV2 activity;

    public ComicReadClickListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        ComicDetailsHelper.INSTANCE.show(this.activity);
        // The presenter may not exist yet; in that case the details are still shown but no refresh
        // runs.
        ComicDetailsPresenter presenter = this.activity.presenter;
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
