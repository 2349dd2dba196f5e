/*
 * Reader progress for a comic as current and total pages, plus a ready page URL.
 */
package app.comic.callback;

public interface ReaderListener {
    void onPageProgress(String comicId, int current, int total);
    void onUrlReady(String pageUrl);
}
