/*
 * Click handler on the comic details screen. It records the click, shows ComicDetailsHelper for
 * the activity, and then refreshes the activity's presenter if one is set.
 */
package app.comic.listener;

import android.view.View;

import app.track.ClickTracker;
import app.binding.ComicDetailsHelper;
import app.presenter.ComicDetailsPresenter;
import com.store.comic.mvvm.view.activity.ComicDetailsActivity;

import java.util.Objects;

public final class ComicDetailsClickListener implements View.OnClickListener {
    public final ComicDetailsActivity activity;

    public ComicDetailsClickListener(ComicDetailsActivity comicDetailsActivity) {
        this.activity = comicDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        ComicDetailsHelper comicDetailsHelper = ComicDetailsHelper.INSTANCE;
        ComicDetailsActivity comicDetailsActivity = this.activity;
        // A null activity fails here with NullPointerException before show is reached.
        Objects.requireNonNull(comicDetailsActivity);
        comicDetailsHelper.show(comicDetailsActivity);
        // With no presenter set, the helper is still shown but nothing is refreshed.
        ComicDetailsPresenter presenter = this.activity.presenter;
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
