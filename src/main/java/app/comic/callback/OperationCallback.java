/*
 * Receives a finished operation's Bean<Object> result, or the Throwable it failed with.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

/**
 * 操作结果回调
 */
public interface OperationCallback {

    /** 操作完成 */
    void onOperationDone(Bean<Object> bean);

    void onError(Throwable e);
}
