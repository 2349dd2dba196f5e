/*
 * Carries comment requests from the UI as plain string ids: posting with an optional reply id,
 * paged reply loading, liking and deleting.
 */
package app.comic.callback;

/**
 * 评论操作回调
 */
public interface CommentActionListener {
    void onPostRequest(String comicId, String chapterId, String content, String replyId);
    void onLoadRepliesRequest(String commentId, String lastId, int position, int pageIndex);
    void onLikeRequest(String commentId, boolean isLike);
    void onDeleteRequest(String commentId);
}
