/*
 * Declares the comment endpoints as form-encoded POSTs: posting and liking comments and replies,
 * and paging through comment and reply lists. The Java parameter names differ from the form keys,
 * so the @Field value decides what the server receives; for example, postReply's id goes out as
 * commentId.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.comment.CommentDetails;
import com.store.comic.mvvm.model.bean.comment.CommentList;
import com.store.comic.mvvm.model.bean.comment.ReplyList;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * Paged calls send page and limit as given, so getReplies with p 2 and l 20 encodes
 * page=2&limit=20. The boolean isLike is sent as true or false, and Retrofit leaves a null String
 * field out of the body.
 */
public interface CommentApi {

    // 回复评论
    @POST("comment/post_reply")
    @FormUrlEncoded
    Observable<Bean<Object>> postReply(
        @Field("commentId") String id,
        @Field("replyId") String reply_id,
        @Field("toId") String to_id,
        @Field("content") String comment_text
    );

    // 回复列表
    @POST("comment/replies_list")
    @FormUrlEncoded
    Observable<Bean<ReplyList>> getReplies(
        @Field("commentId") String id,
        @Field("anchor") String anchor,
        @Field("page") int p,
        @Field("limit") int l
    );

    // 点赞评论
    @POST("comment/star_comment")
    @FormUrlEncoded
    Observable<Bean<Object>> starComment(
        @Field("commentId") String id,
        @Field("isLike") boolean isLike
    );

    // 点赞回复
    @POST("comment/star_reply")
    @FormUrlEncoded
    Observable<Bean<Object>> starReply(
        @Field("replyId") String id,
        @Field("isLike") boolean isLike
    );

    // 发表评论
    @POST("comment/post_comment")
    @FormUrlEncoded
    Observable<Bean<Object>> postComment(
        @Field("bookId") String book_id,
        @Field("chapterId") String chapter_id,
        @Field("content") String content
    );

    // 评论列表
    @POST("comment/comment_list")
    @FormUrlEncoded
    Observable<Bean<List<CommentList>>> getCommentList(
        @Field("bookId") String id,
        @Field("type") int integer,
        @Field("page") int p,
        @Field("limit") int l
    );

    // 评论详情
    @POST("comment/comment_detail")
    @FormUrlEncoded
    Observable<Bean<CommentDetails>> getCommentDetail(@Field("commentId") String id);

}
