/*
 * Scroll hook with a type string, a position value and one extra integer.
 */
package app.comic.callback;

/** 通用滚动位置回调 */
public interface ScrollListener {
    void onScroll(String type, int value, int extra);
}
