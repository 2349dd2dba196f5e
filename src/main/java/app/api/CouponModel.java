/*
 * Coupon model that serves both coupon lists from a Retrofit proxy of UserApi2, which each
 * instance creates once from the shared application Retrofit.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.CouponInfo;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.CouponApi;

public final class CouponModel extends BaseModel implements CouponApi {

    public final UserApi2 api;

    public CouponModel() {
        this.api = BaseApplication.getRetrofit().create(UserApi2.class);
    }

    /**
     * 可用
     */
    @Override
    public Observable<Bean<CouponInfo>> getAvailableCoupons(int couponId) {
        // Available coupons come from getCoupon and expired ones from getUserCoupon. Both calls
        // pass couponId through unchanged.
        return api.getCoupon(couponId);
    }

    /**
     * 失效
     */
    @Override
    public Observable<Bean<CouponInfo>> getExpiredCoupons(int couponId) {
        return api.getUserCoupon(couponId);
    }
}
