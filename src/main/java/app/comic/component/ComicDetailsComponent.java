/*
 * Tracks the reading position in a chapter list, which is kept by reference and not copied, and
 * answers with the chapters on either side.
 */
package app.comic.component;

import com.store.comic.mvvm.model.bean.ChapterList;

import java.util.List;

import app.presenter.ComicDetailsPresenter;

/** A comic's chapter list with the current chapter, and the dialog (presenter) that lists them. */
public final class ComicDetailsComponent {
    public final List<ChapterList> chapters;
    /**
     * Zero-based and not range-checked here. With three chapters and index 2, the previous chapter
     * is chapters[1] and the next is null; an empty list gives null both ways.
     */
    public int index;
    public ComicDetailsPresenter presenter;

    public ComicDetailsComponent(List<ChapterList> chapters) {
        this.chapters = chapters;
    }

    /** The chapter before the current one, null at the first. */
    public ChapterList getPrevChapter() {
        return index > 0 ? chapters.get(index - 1) : null;
    }

    /** The chapter after the current one, null at the last. */
    public ChapterList getNextChapter() {
        return index + 1 < chapters.size() ? chapters.get(index + 1) : null;
    }
}
