/*
 * Wraps one list of comics; getList returns the field, which is null until set.
 */
package com.store.comic.mvvm.model.bean;

import java.util.List;

/** One page of comics. */
public class Page {
    private List<Comic> list;

    public List<Comic> getList() {
        return list;
    }
}
