/*
 * Satisfies UserLookupApi by building a UserApi from the application's shared Retrofit instance in
 * the constructor and forwarding user lookups to it.
 */
package app.api;

import androidx.annotation.NonNull;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.UserInfo;

import io.reactivex.Observable;

import app.comic.callback.UserLookupApi;
import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;

public final class UserInfoService extends BaseModel implements UserLookupApi {

    public final UserApi api;

    public UserInfoService() {
        api = BaseApplication.getRetrofit().create(UserApi.class);
    }

    @NonNull
    @Override
    public Observable<Bean<UserInfo>> getUserById(@NonNull String ssis) {
        // Passes ssis through unchanged as the touristLogin argument and returns the Observable
        // from the Retrofit-created api.
        return api.touristLogin(ssis);
    }

}
