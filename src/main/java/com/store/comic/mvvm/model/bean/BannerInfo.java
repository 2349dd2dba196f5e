/*
 * Holds a banner's title and image as read-only strings, with getters only.
 */
package com.store.comic.mvvm.model.bean;

public class BannerInfo {
    private String title;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }
}
