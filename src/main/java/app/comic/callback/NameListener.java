/*
 * Single-method listener that is handed one name string when it fires.
 */
package app.comic.callback;

public interface NameListener {
    void onName(String name);
}
