/*
 * Payment model that adapts the callback-package PayApi onto the Retrofit PayApi of the same name,
 * which the constructor creates once. Each method is a single forwarding call that returns the
 * service Observable without subscribing.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.PayItem;
import com.store.comic.mvvm.model.bean.PayResult;

import io.reactivex.Observable;

import java.util.List;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.PayApi;

public final class PayModel extends BaseModel implements PayApi {

    public final app.api.PayApi api;

    public PayModel() {
        // 生成 接口 实例
        api = BaseApplication.getRetrofit().create(app.api.PayApi.class);
    }

    @Override
    public Observable<Bean<List<PayItem>>> getPayItems(int type) {
        return api.getPayList(type);
    }

    @Override
    public Observable<Bean<String>> createOrder(String id, int payType, String commodityId) {
        // The argument order differs from the service: id is sent as comic_id and commodityId as
        // the id field, with payType between them.
        return api.payOrder(id, payType, commodityId);
    }

    @Override
    public Observable<Bean<PayResult>> getPayResult() {
        return api.getOrderStatus();
    }

    @Override
    public Observable<Bean<String>> getPayUrl(String str) {
        return api.createDeskOrder(str);
    }

}
