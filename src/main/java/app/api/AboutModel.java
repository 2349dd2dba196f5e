/*
 * Supplies app configuration by forwarding getConfig to a Retrofit proxy of the api-package
 * ConfigApi, which the constructor builds once from the shared application Retrofit.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Config;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.ConfigApi;

public final class AboutModel extends BaseModel implements ConfigApi {

    public final app.api.ConfigApi api;

    public AboutModel() {
        this.api = BaseApplication.getRetrofit().create(app.api.ConfigApi.class);
    }

    @Override
    public Observable<Bean<Config>> getConfig() {
        return api.getConfig();
    }
}
