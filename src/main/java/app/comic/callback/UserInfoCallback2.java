/*
 * Receives a Bean-wrapped UserInfo on success, or a Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.UserInfo;

public interface UserInfoCallback2 {
    void onUserInfoLoaded(Bean<UserInfo> bean);
    void onError(Throwable e);
}
