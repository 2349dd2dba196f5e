/*
 * Holds one orderStatus int, which stays 0 until set.
 */
package com.store.comic.mvvm.model.bean;

public class PayResult {
    /** 1 = paid. */
    private int orderStatus;

    public int getOrderStatus() {
        return orderStatus;
    }
}
