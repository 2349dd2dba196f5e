/*
 * Single hook that hands back a URL string.
 */
package app.comic.callback;

public interface UrlCallback {
    void onUrl(String url);
}
