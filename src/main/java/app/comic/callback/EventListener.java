/*
 * Generic event hook carrying an integer code and a message string.
 */
package app.comic.callback;

public interface EventListener {
    void onEvent(int code, String msg);
}
