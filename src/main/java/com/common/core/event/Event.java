/*
 * Pairs an int code with a payload of type T; both are final and set only in the constructor.
 */
package com.common.core.event;

/** An EventBus message: a code and its data. */
public class Event<T> {
    private final int code;
    private final T data;

    public Event(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
