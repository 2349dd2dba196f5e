/*
 * A comic's id and title, exposed only through getters.
 */
package com.store.comic.mvvm.model.bean;

public class Comic {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
