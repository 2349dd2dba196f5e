/*
 * Listener handed three strings at once, named first, second and third.
 */
package app.comic.callback;

public interface TripleListener {
    void onTriple(String first, String second, String third);
}
