/*
 * Mirrors FollowCallback's two success methods, and each method takes the comic's id as a string.
 */
package app.comic.callback;

/**
 * Follows a comic from the details screen or from the reader; two methods, so it cannot be written
 * as a lambda.
 */
public interface FollowListener {
    void followFromDetails(String comicId);
    void followFromReader(String comicId);
}
