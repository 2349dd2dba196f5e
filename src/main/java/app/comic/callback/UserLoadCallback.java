/*
 * Receives a loaded Bean<UserInfo>, or the Throwable from a failed load.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.UserInfo;

public interface UserLoadCallback {

    void onUserLoaded(Bean<UserInfo> bean);

    void onError(Throwable e);
}
