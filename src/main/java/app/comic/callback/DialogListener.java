/*
 * Dialog outcome: confirm passes the entered text, cancel passes nothing.
 */
package app.comic.callback;

public interface DialogListener {
    void onConfirm(String input);
    void onCancel();
}
