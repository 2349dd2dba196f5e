/*
 * Listener handed a type string and an id string together.
 */
package app.comic.callback;

public interface PairListener2 {
    void onPairSelected(String type, String id);
}
