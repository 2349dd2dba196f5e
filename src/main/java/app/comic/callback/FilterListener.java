/*
 * Filter reset, or a new combination of six integer filter criteria.
 */
package app.comic.callback;

public interface FilterListener {
    void onReset();

    /** 筛选变更 */
    void onFilterChanged(int categoryId, int tagId, int sortBy, int status, int gender, int mode);
}
