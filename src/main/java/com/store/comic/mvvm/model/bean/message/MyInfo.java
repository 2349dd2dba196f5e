/*
 * Carries a single message count, an int that stays 0 until setMessageCount is called.
 */
package com.store.comic.mvvm.model.bean.message;

public final class MyInfo {
    private int messageCount;

    public final int getMessageCount() {
        return this.messageCount;
    }

    public final void setMessageCount(int messageCount) {
        this.messageCount = messageCount;
    }
}
