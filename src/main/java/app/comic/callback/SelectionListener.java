/*
 * Selection outcome: chosen text on select, nothing on cancel.
 */
package app.comic.callback;

public interface SelectionListener {
    void onSelect(String text);
    void onCancel();
}
