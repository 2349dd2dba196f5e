/*
 * Implements the callback AdApi by handing each fetch to a Retrofit proxy of app.api.AdApi and
 * returning its Observable unchanged; the two popup fetches send POSTs with no fields.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.AD;
import com.store.comic.mvvm.model.bean.PopContentBean;
import com.store.comic.mvvm.model.bean.PopSwitchBean;

import io.reactivex.Observable;

import java.util.List;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;

public final class AdRepository extends BaseModel implements app.comic.callback.AdApi {
    /**
     * Built in the field initializer, so the shared Retrofit must be ready whenever a repository
     * is constructed.
     */
    public final AdApi api =
        BaseApplication.getRetrofit()
            .create(AdApi.class);

    @Override
    public Observable<Bean<List<AD>>> fetchAds(String id) {
        return api.getAds(
            id
        );
    }

    @Override
    public Observable<Bean<PopSwitchBean>> fetchPopSwitch() {
        return api.getPopupSwitch();
    }

    @Override
    public Observable<Bean<PopContentBean>> fetchPopContent() {
        return api.getPopupContent();
    }
}
