/*
 * User info arrives as Bean<UserInfo>, and an uploaded avatar or image comes back as a URL string
 * bean.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.UserInfo;

/**
 * 用户信息回调
 */
public interface UserCallback {

    /** 用户信息加载完成 */
    void onUserInfo(Bean<UserInfo> bean);

    /** 头像/图片 URL */
    void onUploaded(Bean<String> bean);

    void onError(Throwable e);
}
