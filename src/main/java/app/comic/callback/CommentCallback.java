/*
 * Receives comment results, each wrapped in a Bean: reply lists, comment details, and
 * acknowledgements for posting, deleting and reporting, which carry only a Bean<Object>; failures
 * from any of them go to onError.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.comment.CommentDetails;
import com.store.comic.mvvm.model.bean.comment.ReplyList;

/**
 * 评论回调
 */
public interface CommentCallback {

    /** 回复列表加载完成 */
    void onReplies(Bean<ReplyList> bean);

    /** 发表评论成功 */
    void onPosted(Bean<Object> bean);

    /** 删除评论成功 */
    void onDeleted(Bean<Object> bean);

    /** 举报提交成功 */
    void onReported(Bean<Object> bean);

    /** 评论详情加载完成 */
    void onDetails(Bean<CommentDetails> bean);

    void onError(Throwable e);
}
