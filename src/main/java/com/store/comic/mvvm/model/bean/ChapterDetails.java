/*
 * Lists a chapter's pages, each with an image url, a width and a height. A size that was never set
 * reads as 0, and a list that was never set reads as null.
 */
package com.store.comic.mvvm.model.bean;

import java.util.List;

/** A chapter's pages. */
public class ChapterDetails {
    private List<Content> content;

    public List<Content> getContent() {
        return content;
    }

    /** One page (image) of a chapter. */
    public static class Content {
        private String url;
        private int width, height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
