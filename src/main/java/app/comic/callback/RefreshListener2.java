/*
 * Listener for a refresh request and for the selection of a type string.
 */
package app.comic.callback;

public interface RefreshListener2 {
    void onRefresh();
    void onSelected(String type);
}
