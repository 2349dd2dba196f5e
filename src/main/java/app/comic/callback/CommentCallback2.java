/*
 * Receives Bean-wrapped CommentList entries and untyped add and delete results, and one onError
 * serves all three.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.comment.CommentList;

import java.util.List;

public interface CommentCallback2 {
    void onCommentsLoaded(Bean<List<CommentList>> bean);
    void onCommentAdded(Bean<Object> bean);
    void onCommentDeleted(Bean<Object> bean);
    void onError(Throwable e);
}
