/*
 * Loads the VIP screen's coupons through CouponModel and answers the screen's CouponCallback on
 * the main thread. Both loads report failures to the same onError, and any loads still pending are
 * dropped when the view model is cleared.
 */
package app.comic.main.mvp.viewmodel;

import app.api.CouponModel;
import app.base.core.mvvm.BaseModel;
import app.base.core.mvvm.BaseViewModel;
import app.comic.callback.CouponApi;
import app.comic.callback.CouponCallback;
import app.comic.callback.CouponLoader;

/** Coupons of the VIP screen: the one the user holds, and the offer made when leaving. */
public class CouponViewModel extends BaseViewModel<CouponCallback, CouponApi> implements CouponLoader {
    @Override
    public BaseModel createModel() {
        return new CouponModel();
    }

    /** my/user_coupon of this type: the coupon held, answered in onCouponLoaded. */
    @Override
    public void loadUserCoupon(int type) {
        execute(model.getExpiredCoupons(type), bean -> callback.onCouponLoaded(bean), e -> callback.onError(e));
    }

    /** my/coupon of this type: the exit offer, answered in onCouponUsed. */
    @Override
    public void loadExitCoupon(int type) {
        // Its result goes to onCouponUsed, not onCouponLoaded, so the screen tells the two loads
        // apart by which method is called.
        execute(model.getAvailableCoupons(type), bean -> callback.onCouponUsed(bean), e -> callback.onError(e));
    }
}
