/*
 * Single no-argument hook for finishing the current operation.
 */
package app.comic.callback;

public interface CompletionListener {
    /** 完成当前操作 */
    void onComplete();
}
