/*
 * Listener for action/value string pairs plus a final onFinish signal.
 */
package app.comic.callback;

public interface PairActionListener {
    void onPairAction(String action, String value);
    void onFinish();
}
