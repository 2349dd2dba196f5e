/*
 * Wraps one page of messages of element type T with an unread count; getList returns the stored
 * list as List<T>, or null when none has been set.
 */
package com.store.comic.mvvm.model.bean.message;

import java.util.List;

public final class MessageList<T> {
    private int unread;
    private List<? extends T> list;

    public final List<T> getList() {
        return (List<T>) this.list;
    }

    public final int getUnread() {
        return this.unread;
    }

    public final void setList(List<? extends T> list) {
        this.list = list;
    }

    public final void setUnread(int unread) {
        this.unread = unread;
    }
}
