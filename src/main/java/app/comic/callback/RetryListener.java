/*
 * Single no-argument hook for a retry request.
 */
package app.comic.callback;

public interface RetryListener {
    void onRetry();
}
