/*
 * Listener for start/end integer bounds and for free-text messages.
 */
package app.comic.callback;

public interface RangeListener {
    void onRangeChanged(int start, int end);
    void onMessage(String msg);
}
