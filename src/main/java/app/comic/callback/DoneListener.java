/*
 * Single-method signal that some work has finished, carrying no payload.
 */
package app.comic.callback;

public interface DoneListener {
    void onDone();
}
