/*
 * Single-method listener that receives one text string when it fires.
 */
package app.comic.callback;

public interface TextListener {
    void onText(String text);
}
