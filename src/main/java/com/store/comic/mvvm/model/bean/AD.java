/*
 * Carries an ad's id, icon and url as read-only fields with getters only; AdReporter sends the id
 * and opens the url.
 */
package com.store.comic.mvvm.model.bean;

/** An advert as the server sends it. */
public class AD {
    private String id;
    private String icon;
    /** The page the ad opens. */
    private String url;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
