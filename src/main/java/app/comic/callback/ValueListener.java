/*
 * Single-method listener that receives one value string when it fires.
 */
package app.comic.callback;

public interface ValueListener {
    void onValue(String value);
}
