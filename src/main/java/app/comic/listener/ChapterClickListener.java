/*
 * Handles a tap on a chapter row in the comic details list. Chapters with status 1 open the login
 * dialog while the activity holds no userInfo. Any other tap selects the chapter at the tapped
 * position and then refreshes the details presenter if it is ready.
 */
package app.comic.listener;

import android.view.View;

import com.app.common.base.BaseBindingAdapter.OnItemClickListener;
import app.comic.component.ComicDetailsComponent;
import app.binding.ConstraintItemBinding;
import app.presenter.ComicDetailsPresenter;
import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.view.activity.ComicDetailsActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterClickListener implements OnItemClickListener {
    public final ComicDetailsActivity activity;

    public ChapterClickListener(ComicDetailsActivity comicDetailsActivity) {
        this.activity = comicDetailsActivity;
    }

    @Override // app.adapter.OnItemClickListener
    public final void onItemClick(View view, Object item, Object data, int position) {
        // The adapter passes the row binding as item and the ChapterList entry as data; any other
        // type throws ClassCastException before the null checks run.
        ConstraintItemBinding binding = (ConstraintItemBinding) item;
        ChapterList list = (ChapterList) data;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "data");
        // 状态为 1 的章节需要先登录
        if (list.getStatus() != 1 || this.activity.userInfo != null) {
            // The chapter is selected even when the component is null or the presenter is not
            // ready; those cases only skip the refresh.
            this.activity.selectChapter(position);
            ComicDetailsComponent component = this.activity.component;
            if (component != null) {
                ComicDetailsPresenter presenter = component.presenter;
                // A component without a presenter throws NullPointerException here instead of
                // skipping the refresh.
                Intrinsics.checkNotNull(presenter);
                if (presenter.isReady()) {
                    presenter.refresh();
                    return;
                }
                return;
            }
            return;
        }
        ComicDetailsActivity.showLoginDialog(this.activity);
    }
}
