/*
 * Two index notifications with the same shape: one for a selection, one for a change.
 */
package app.comic.callback;

public interface IndexListener {
    void onIndexSelected(int index);
    void onIndexChanged(int index);
}
