/*
 * Holds one days count, read through getDays and 0 until set.
 */
package com.store.comic.mvvm.model.bean;

public class VipUseBean {
    private int days;

    public int getDays() {
        return days;
    }
}
