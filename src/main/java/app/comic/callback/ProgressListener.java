/*
 * Reports a status string, a position within a range, and success and fail values.
 */
package app.comic.callback;

public interface ProgressListener {
    void onStatusChanged(String status);
    void onPositionChanged(int position, int range);
    void onRangeChanged(int success, int fail);
}
