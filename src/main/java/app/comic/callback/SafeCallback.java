/*
 * Security info arrives as Bean<SafeInfo>; write results come back through onSuccess or onUpdated
 * as Bean<Object>, and failures go to onError.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.SafeInfo;

/**
 * 安全信息回调：加载 / 保存结果
 */
public interface SafeCallback {

    /** 安全信息加载完成 */
    void onSafeInfo(Bean<SafeInfo> bean);

    /** 通用写操作 */
    void onSuccess(Bean<Object> bean);

    void onUpdated(Bean<Object> bean);

    void onError(Throwable e);
}
