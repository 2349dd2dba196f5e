package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.CouponInfo;

import io.reactivex.Observable;

/**
 * 优惠券接口
 */
public interface CouponApi {

    /** 获取可用优惠券 */
    Observable<Bean<CouponInfo>> getAvailableCoupons(int status);

    /** 获取已过期优惠券 */
    Observable<Bean<CouponInfo>> getExpiredCoupons(int status);
}
