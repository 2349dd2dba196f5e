/*
 * Listener for item messages, a start signal and key/value string pairs.
 */
package app.comic.callback;

public interface ActionListener {
    void onItem(String msg);
    void onStart();
    void onPair(String key, String value);
}
