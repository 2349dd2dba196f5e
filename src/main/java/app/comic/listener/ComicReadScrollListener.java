/*
 * Scroll listener for the reading screen's RecyclerView. The binding's pager is paused while a
 * fling settles and resumed once scrolling stops. On every scroll event the activity is told to
 * show the page at the first visible position.
 */
package app.comic.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.store.comic.mvvm.view.activity.ComicReadActivityV2;
import kotlin.jvm.internal.Intrinsics;

public final class ComicReadScrollListener extends RecyclerView.OnScrollListener {
    public final ComicReadActivityV2 activity;

    public ComicReadScrollListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Dragging leaves the pager as it is.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            ComicReadActivityV2.getBinding(this.activity).pager.resume();
        } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
            ComicReadActivityV2.getBinding(this.activity).pager.pause();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        try {
            // layoutManager may be unset; in that case scroll events do not change the shown page.
            LinearLayoutManager linearLayoutManager = this.activity.layoutManager;
            if (linearLayoutManager != null) {
                // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when no item
                // is visible, and that value is passed to showPage unchanged.
                this.activity.showPage(linearLayoutManager.findFirstVisibleItemPosition(), true);
            }
        } catch (Exception e) {
            // Exceptions from the layout manager or showPage are caught and dropped here, so they
            // do not leave the scroll callback.
            e.getMessage();
        }
    }
}
