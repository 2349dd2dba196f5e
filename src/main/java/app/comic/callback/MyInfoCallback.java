/*
 * Receives a Bean<MyInfo> with personal info, or a Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.message.MyInfo;

public interface MyInfoCallback {

    /** 个人信息加载完成 */
    void onMyInfo(Bean<MyInfo> bean);

    void onError(Throwable e);
}
