/*
 * Change notifications keyed by a field string, carrying a new name, count, value or selection.
 */
package app.comic.callback;

public interface FieldChangeListener {
    void onNameChanged(String field, String name);
    void onCountChanged(String field, int count);
    void onValueChanged(String field, String value);
    void onSelectionChanged(String field, String value);
}
