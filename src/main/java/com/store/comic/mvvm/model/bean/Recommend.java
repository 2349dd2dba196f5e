/*
 * Wraps a single list of comics; getList yields null until the field is set.
 */
package com.store.comic.mvvm.model.bean;

import java.util.List;

/** A group of recommended comics. */
public class Recommend {
    private List<Comic> list;

    public List<Comic> getList() {
        return list;
    }
}
