package app.comic.callback;

/**
 * Two separate single-string methods, so it cannot be written as a lambda.
 */
public interface TwoStringListener2 {
    void onFirstValue(String value);
    void onSecondValue(String value);
}
