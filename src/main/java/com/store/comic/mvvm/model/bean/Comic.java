package com.store.comic.mvvm.model.bean;

public class Comic {
    private String id;

    public String getId() {
        return id;
    }
}
