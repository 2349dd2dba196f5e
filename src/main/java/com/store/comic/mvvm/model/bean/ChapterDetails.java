package com.store.comic.mvvm.model.bean;

/** A chapter's pages. */
public class ChapterDetails {
    /** One page (image) of a chapter. */
    public static class Content {
    }
}
