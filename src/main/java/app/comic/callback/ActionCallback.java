/*
 * Receives either an action's Bean<Object> result or the Throwable it failed with.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

/**
 * 执行成功/失败类回调
 */
public interface ActionCallback {
    /** 操作成功 */
    void onSuccess(Bean<Object> bean);

    void onError(Throwable e);
}
