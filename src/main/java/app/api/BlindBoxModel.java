/*
 * Model for the blind-box activity. Each method passes its arguments unchanged to a Retrofit proxy
 * built once from the shared application Retrofit, and returns that call's Observable without
 * subscribing to it.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BlindBoxBean;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.BlindBoxApi;

public final class BlindBoxModel extends BaseModel implements BlindBoxApi {

    public final app.api.BlindBoxApi api;

    public BlindBoxModel() {
        this.api = BaseApplication.getRetrofit().create(app.api.BlindBoxApi.class);
    }

    /**
     * 领取
     */
    @Override
    public Observable<Bean<Object>> drawBlindBox(int giftId, String wechat, String city, String content, int actType) {
        // drawBlindBox maps to createBlindBox, passing giftId, wechat, city, content and actType
        // in that order.
        return api.createBlindBox(giftId, wechat, city, content, actType);
    }

    /**
     * 获取活动信息
     */
    @Override
    public Observable<Bean<BlindBoxBean>> getBlindBox(int giftId) {
        return api.findBlindBox(giftId);
    }
}
