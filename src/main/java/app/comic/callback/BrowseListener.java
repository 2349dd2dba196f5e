/*
 * Browsing events: tab changes by id, item clicks by id, type/value updates and search keywords.
 */
package app.comic.callback;

public interface BrowseListener {
    void onTabChanged(int tabId);
    void onItemClick(String id);
    void onUpdated(String type, String value);
    void onSearch(String keyword);
}
