package app.comic.callback;

/**
 * Both methods take one int index and differ only by event.
 */
public interface IndexListener2 {
    void onIndexChanged(int index);
    void onIndexSelected(int index);
}
