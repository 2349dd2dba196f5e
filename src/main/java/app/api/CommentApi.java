package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.comment.CommentDetails;
import com.store.comic.mvvm.model.bean.comment.CommentList;
import com.store.comic.mvvm.model.bean.comment.ReplyList;

import io.reactivex.Observable;

import java.util.List;

import u1fab.u1d29.u1c0c;
import u1fab.u1d29.u1d11;
import u1fab.u1d29.u1d64;

/**
 * Comment and reply endpoints. Page and limit values, and the comment list type, are sent as given
 * with no range check. The three id strings of postReply go in the order commentId, replyId, toId,
 * and swapping two of them still compiles. Calls that return no data use Bean<Object>.
 */
public interface CommentApi {

    // 回复评论
    @u1c0c("comment/post_reply")
    @u1d64
    Observable<Bean<Object>> postReply(
        @u1d11("commentId") String id,
        @u1d11("replyId") String reply_id,
        @u1d11("toId") String to_id,
        @u1d11("content") String comment_text
    );

    // 回复列表
    @u1c0c("comment/replies_list")
    @u1d64
    Observable<Bean<ReplyList>> getReplies(
        @u1d11("commentId") String id,
        @u1d11("anchor") String anchor,
        @u1d11("page") int p,
        @u1d11("limit") int l
    );

    // 点赞评论
    @u1c0c("comment/star_comment")
    @u1d64
    Observable<Bean<Object>> starComment(
        @u1d11("commentId") String id,
        @u1d11("isLike") boolean isLike
    );

    // 点赞回复
    @u1c0c("comment/star_reply")
    @u1d64
    Observable<Bean<Object>> starReply(
        @u1d11("replyId") String id,
        @u1d11("isLike") boolean isLike
    );

    // 发表评论
    @u1c0c("comment/post_comment")
    @u1d64
    Observable<Bean<Object>> postComment(
        @u1d11("bookId") String book_id,
        @u1d11("chapterId") String chapter_id,
        @u1d11("content") String content
    );

    // 评论列表
    @u1c0c("comment/comment_list")
    @u1d64
    Observable<Bean<List<CommentList>>> getCommentList(
        @u1d11("bookId") String id,
        @u1d11("type") int integer,
        @u1d11("page") int p,
        @u1d11("limit") int l
    );

    // 评论详情
    @u1c0c("comment/comment_detail")
    @u1d64
    Observable<Bean<CommentDetails>> getCommentDetail(@u1d11("commentId") String id);

}
