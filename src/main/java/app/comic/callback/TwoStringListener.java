/*
 * Two hooks, changed and selected, each passing a pair of strings.
 */
package app.comic.callback;

public interface TwoStringListener {
    void onChanged(String a, String b);
    void onSelected(String a, String b);
}
