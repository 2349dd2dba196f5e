/*
 * An outer class holding only an empty nested Item; neither one carries data.
 */
package com.store.comic.mvvm.model.bean;

public class Task {
    public static class Item {
    }
}
