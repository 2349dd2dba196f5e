/*
 * Paired start and finish notifications, neither with arguments.
 */
package app.comic.callback;

public interface LifecycleCallback {
    void onStart();
    void onFinish();
}
