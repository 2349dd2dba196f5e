/*
 * Single no-argument hook that asks for a refresh.
 */
package app.comic.callback;

public interface RefreshListener {
    void onRefresh();
}
