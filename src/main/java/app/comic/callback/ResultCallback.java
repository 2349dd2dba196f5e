/*
 * Receives a simple operation's Bean<Object> on success, or its Throwable.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

/**
 * 通用简单操作结果回调
 */
public interface ResultCallback {
    /** 操作成功 */
    void onSuccess(Bean<Object> bean);

    void onError(Throwable e);
}
