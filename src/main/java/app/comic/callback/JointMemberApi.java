/*
 * Declares an RxJava request for a Bean-wrapped JointMemberBean, and all three parameters,
 * including page, are passed as strings.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.JointMemberBean;

import io.reactivex.Observable;

public interface JointMemberApi {
    Observable<Bean<JointMemberBean>> fetchJointMember(String type, String order, String page);
}
