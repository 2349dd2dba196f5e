/*
 * Receives a finished operation's Bean<Object> result through onDone, or a Throwable through
 * onError.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

/**
 * 操作结果回调
 */
public interface ActionResultCallback {

    /** 操作完成 */
    void onDone(Bean<Object> bean);

    void onError(Throwable e);
}
