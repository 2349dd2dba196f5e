/*
 * Receives a Bean<JointMemberBean> result, or a Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.JointMemberBean;

public interface MemberCallback {
    void onMemberLoaded(Bean<JointMemberBean> bean);
    void onError(Throwable e);
}
