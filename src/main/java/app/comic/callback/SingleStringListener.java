/*
 * Single-method listener that receives one string each time it fires.
 */
package app.comic.callback;

public interface SingleStringListener {
    void onString(String s);
}
