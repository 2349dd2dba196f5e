/*
 * Holds one chapter's work id, chapter id, title and status as read-only values. The ids are
 * strings, and a status that was never set reads as 0, which is not the locked value.
 */
package com.store.comic.mvvm.model.bean;

/** One chapter of a comic's chapter list; status 1 means locked. */
public class ChapterList {
    private String work_id;
    private String chapter_id;
    private int status;
    private String title;

    public String getWork_id() {
        return work_id;
    }

    public String getChapter_id() {
        return chapter_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
