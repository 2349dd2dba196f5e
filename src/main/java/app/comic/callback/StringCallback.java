/*
 * Single hook that hands back one string result.
 */
package app.comic.callback;

public interface StringCallback {
    void onResult(String data);
}
