/*
 * Receives a Bean<UserInfo>, or a Throwable when loading it fails.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.UserInfo;

public interface UserInfoCallback {

    void onUserInfo(Bean<UserInfo> bean);

    void onError(Throwable e);
}
