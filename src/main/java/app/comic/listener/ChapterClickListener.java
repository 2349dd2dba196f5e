package app.comic.listener;

import android.view.View;

import app.adapter.OnItemClickListener;
import app.comic.component.ComicDetailsComponent;
import app.comic.listener.ChapterItemBinding;
import app.presenter.ComicDetailsPresenter;
import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.view.activity.ComicDetailsActivity;
import u19a9.u1867.u1d9c.u1862;

/**
 * Chapter list click handler. A locked chapter (status 1) with no logged-in user opens the login
 * dialog instead.
 */
public final class ChapterClickListener implements OnItemClickListener {
    public final ComicDetailsActivity activity;

    public ChapterClickListener(ComicDetailsActivity comicDetailsActivity) {
        this.activity = comicDetailsActivity;
    }

    @Override // app.adapter.OnItemClickListener
    public final void onItemClick(View view, Object obj, Object obj2, int i) {
        ChapterItemBinding binding = (ChapterItemBinding) obj;
        ChapterList list = (ChapterList) obj2;
        u1862.ᵤ(binding, "binding");
        u1862.ᵤ(list, "data");
        // 状态为 1 的章节需要先登录
        if (list.getStatus() != 1 || this.activity.userInfo != null) {
            // The chapter is selected even when component is null.
            this.activity.selectChapter(i);
            ComicDetailsComponent component = this.activity.component;
            if (component != null) {
                ComicDetailsPresenter presenter = component.presenter;
                u1862.ᴑ(presenter);
                // Refresh runs only when a component exists and its presenter reports ready.
                // Otherwise the selection changes and nothing reloads.
                boolean isReady = presenter.isReady();
                if (isReady) {
                    ComicDetailsPresenter presenter2 = component.presenter;
                    u1862.ᴑ(presenter2);
                    presenter2.refresh();
                    return;
                }
                return;
            }
            return;
        }
        ComicDetailsActivity.showLoginDialog(this.activity);
    }
}
