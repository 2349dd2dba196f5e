/*
 * Reports the current page together with the total page count.
 */
package app.comic.callback;

public interface PageListener {
    void onPageChanged(int current, int total);
}
