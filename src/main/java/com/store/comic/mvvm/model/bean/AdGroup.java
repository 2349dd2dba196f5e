/*
 * Wraps one ad object of type T behind a getter and a setter; it stays null until setAdObject is
 * called.
 */
package com.store.comic.mvvm.model.bean;

/** Holds the loaded ad object of one ad request (not JSON). */
public class AdGroup<T> {
    private T adObject;

    public T getAdObject() {
        return adObject;
    }

    public void setAdObject(T adObject) {
        this.adObject = adObject;
    }
}
