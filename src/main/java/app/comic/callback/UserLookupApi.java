package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.UserInfo;

import io.reactivex.Observable;

/**
 * 用户查询接口
 */
public interface UserLookupApi {

    /** 根据用户 ID 获取用户信息 */
    Observable<Bean<UserInfo>> getUserById(String userId);
}
