package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.comment.CommentDetails;
import com.store.comic.mvvm.model.bean.comment.CommentList;
import com.store.comic.mvvm.model.bean.comment.ReplyList;

import io.reactivex.Observable;

import java.util.List;

/**
 * 评论接口
 */
public interface CommentApi {

    /** 获取评论列表 */
    Observable<Bean<List<CommentList>>> getComments(String comicId, int lastCommentId,
                                                     int chapterId, int count);

    /** 获取评论详情 */
    Observable<Bean<CommentDetails>> getCommentDetails(String commentId);

    /** 获取评论回复列表 */
    Observable<Bean<ReplyList>> getReplies(String commentId, String lastId, int page, int count);

    /** 发表评论 */
    Observable<Bean<Object>> postComment(String comicId, String chapterId,
                                          String content, String replyId);

    /** 举报评论 */
    Observable<Bean<Object>> reportComment(String commentId, String a, String b);

    /** 评论点赞/取消点赞 */
    Observable<Bean<Object>> likeComment(String commentId, boolean isReply);
}
