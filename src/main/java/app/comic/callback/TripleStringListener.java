/*
 * Has the same three-string shape as TripleListener, under a different method name.
 */
package app.comic.callback;

public interface TripleStringListener {
    void onTripleString(String first, String second, String third);
}
