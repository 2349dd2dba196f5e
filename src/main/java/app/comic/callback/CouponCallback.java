/*
 * Coupon results arrive as Bean<CouponInfo> both when coupons load and when one is used; errors go
 * to onError.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.CouponInfo;

/**
 * 优惠券回调
 */
public interface CouponCallback {

    /** 优惠券加载完成 */
    void onCouponLoaded(Bean<CouponInfo> bean);

    /** 优惠券使用成功 */
    void onCouponUsed(Bean<CouponInfo> bean);

    void onError(Throwable e);
}
