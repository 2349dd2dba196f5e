/*
 * Separate hooks for the code-sent and verified steps, sharing one onError for failures of either.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

/**
 * 绑定 / 验证码结果回调
 */
public interface BindingCallback {

    /** 验证通过 */
    void onBound(Bean<Object> bean);

    /** 验证码发送成功 */
    void onSent(Bean<Object> bean);

    void onError(Throwable e);
}
