package com.store.comic.mvvm.model.bean;

/** An advert as the server sends it. */
public class AD {
    private String icon;

    public String getIcon() {
        return icon;
    }
}
