/*
 * Single hook reporting a changed key together with its new value.
 */
package app.comic.callback;

public interface PairListener {
    void onChange(String key, String value);
}
