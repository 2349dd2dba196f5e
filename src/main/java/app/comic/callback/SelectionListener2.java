/*
 * Listener for a selected text, or for a detail body with its type and url.
 */
package app.comic.callback;

public interface SelectionListener2 {
    void onSelect(String text);
    void onDetail(String detailBody, int detailType, String url);
}
