/*
 * Listener handed a text value together with its integer index.
 */
package app.comic.callback;

public interface IndexedStringListener {
    void onStringIndexed(String text, int index);
}
