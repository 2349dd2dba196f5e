/*
 * Lets callers use the callback CommentApi while requests go through a Retrofit proxy of
 * app.api.CommentApi built in the constructor. Several callback names point at different actions,
 * so the call each method forwards to decides the endpoint.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.comment.CommentDetails;
import com.store.comic.mvvm.model.bean.comment.CommentList;
import com.store.comic.mvvm.model.bean.comment.ReplyList;

import io.reactivex.Observable;

import java.util.List;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;

/**
 * Maps the callback CommentApi onto app.api.CommentApi one call each, with no caching or transformation of results.
 */
public final class CommentRepository extends BaseModel implements app.comic.callback.CommentApi {
    public final CommentApi api;

    public CommentRepository() {
        api = BaseApplication.getRetrofit()
            .create(CommentApi.class);
    }

    /**
     * postComment here sends a reply: its four arguments map in order to commentId, replyId, toId
     * and content.
     */
    @Override
    public Observable<Bean<Object>> postComment(
        String commentId,
        String reply_id,
        String to_id,
        String content
    ) {
        return api.postReply(
            commentId,
            reply_id,
            to_id,
            content
        );
    }

    /**
     * anchor is passed through with page and limit; with p 1 and l 10, the form carries
     * page=1&limit=10.
     */
    @Override
    public Observable<Bean<ReplyList>> getReplies(
        String id,
        String anchor,
        int p,
        int l
    ) {
        return api.getReplies(id, anchor, p, l);
    }

    @Override
    public Observable<Bean<Object>> likeComment(String commentId, boolean isLike) {
        return api.starComment(
            commentId,
            isLike
        );
    }

    /**
     * reportComment publishes a new comment on bookId and chapter_id through postComment.
     */
    @Override
    public Observable<Bean<Object>> reportComment(
        String bookId,
        String chapter_id,
        String content
    ) {
        return api.postComment(
            bookId,
            chapter_id,
            content
        );
    }

    /**
     * type goes out under the form key type, alongside page and limit.
     */
    @Override
    public Observable<Bean<List<CommentList>>> getComments(String bookId, int type, int p, int l) {
        return api.getCommentList(
            bookId,
            type,
            p,
            l
        );
    }

    @Override
    public Observable<Bean<CommentDetails>> getCommentDetails(String commentId) {
        return api.getCommentDetail(
            commentId
        );
    }

}
