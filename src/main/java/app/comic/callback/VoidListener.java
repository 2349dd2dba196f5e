/*
 * Listener for two distinct events, first and second, that take no arguments.
 */
package app.comic.callback;

public interface VoidListener {
    void onFirstEvent();
    void onSecondEvent();
}
