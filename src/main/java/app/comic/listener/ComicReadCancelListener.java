/*
 * When a dialog on the reading screen is cancelled, for example by a back press, it refreshes the
 * activity's presenter, or does nothing if no presenter is set.
 */
package app.comic.listener;

import android.content.DialogInterface;

import app.presenter.ComicDetailsPresenter;
import com.store.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadCancelListener implements DialogInterface.OnCancelListener {
    public final ComicReadActivityV2 activity;

    public ComicReadCancelListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ComicDetailsPresenter presenter = this.activity.presenter;
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
