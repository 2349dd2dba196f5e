/*
 * Handles the previous-chapter and next-chapter callbacks from a SpringLayout in the reader. Each
 * direction asks the screen's details component for the neighbouring chapter and passes it to
 * ComicReadActivityV2.openChapter, with -1 for previous or 1 for next. When that call returns true
 * and both the work id and the chapter id exist, the read view model is asked to load that
 * chapter. When there is no neighbour, a toast tells the user so.
 */
package app.comic.listener;

import com.shulin.tools.widget.nestedscrolling.SpringLayout;
import com.store.comic.R;
import com.store.comic.mvvm.model.bean.ChapterList;
import com.store.comic.mvvm.view.activity.ComicReadActivityV2;

import app.binding.StringUtil;
import app.comic.component.ComicDetailsComponent;
import com.common.core.util.ToastHelper;

public final class ComicReadChapterNavListener implements SpringLayout.OnSpringListener {
    public final ComicReadActivityV2 activity;

    public ComicReadChapterNavListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onPrevChapter() {
        ChapterList chapterList;
        ComicDetailsComponent comicDetailsComponent = this.activity.detailsComponent;
        // A missing details component is treated the same as having no previous chapter, so the
        // user sees the toast rather than a crash.
        if (comicDetailsComponent != null) {
            chapterList = comicDetailsComponent.getPrevChapter();
        } else {
            chapterList = null;
        }
        if (chapterList != null) {
            // If openChapter returns false, nothing more happens and no toast is shown.
            if (ComicReadActivityV2.openChapter(this.activity, chapterList, -1)) {
                String work_id = chapterList.getWork_id();
                String chapter_id;
                // loadPrevChapter needs both ids; if either is null, the chapter was opened but no
                // load is requested.
                if (work_id == null || (chapter_id = chapterList.getChapter_id()) == null) {
                    return;
                }
                ComicReadActivityV2.getReadViewModel(this.activity).loadPrevChapter(work_id, chapter_id);
                return;
            }
            return;
        }
        ComicReadActivityV2 comicReadActivityV22 = this.activity;
        String string = comicReadActivityV22.getString(R.string.no_prev_chanter_tip);
        // The resource text is passed through StringUtil.decode with the key "lf" before display;
        // a null string shows an empty toast.
        ToastHelper.show(string != null ? StringUtil.decode(string, "lf") : "");
    }

    @Override
    public void onNextChapter() {
        ChapterList chapterList;
        ComicDetailsComponent comicDetailsComponent = this.activity.detailsComponent;
        if (comicDetailsComponent != null) {
            chapterList = comicDetailsComponent.getNextChapter();
        } else {
            chapterList = null;
        }
        if (chapterList != null) {
            // Same flow as onPrevChapter, with 1 as the direction and loadNextChapter as the
            // request.
            if (ComicReadActivityV2.openChapter(this.activity, chapterList, 1)) {
                String work_id = chapterList.getWork_id();
                String chapter_id;
                if (work_id == null || (chapter_id = chapterList.getChapter_id()) == null) {
                    return;
                }
                ComicReadActivityV2.getReadViewModel(this.activity).loadNextChapter(work_id, chapter_id);
                return;
            }
            return;
        }
        ComicReadActivityV2 comicReadActivityV22 = this.activity;
        String string = comicReadActivityV22.getString(R.string.no_next_chanter_tip);
        ToastHelper.show(string != null ? StringUtil.decode(string, "lf") : "");
    }
}
