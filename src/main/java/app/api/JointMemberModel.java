/*
 * Joint-membership model that sends userId, userName and timestamp to createCode on
 * StoryConversionApi and returns the resulting Observable.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.JointMemberBean;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.JointMemberApi;

/**
 * 联合会员
 */
public final class JointMemberModel extends BaseModel implements JointMemberApi {

    public final StoryConversionApi api;

    public JointMemberModel() {
        // Unlike the other models, it builds its own Retrofit through createRetrofit with a
        // separate base address instead of using the shared instance.
        this.api = BaseApplication.createRetrofit("https://partner-api.example").create(StoryConversionApi.class);
    }

    @Override
    public Observable<Bean<JointMemberBean>> fetchJointMember(String userId, String userName, String timestamp) {
        return api.createCode(userId, userName, timestamp);
    }
}
