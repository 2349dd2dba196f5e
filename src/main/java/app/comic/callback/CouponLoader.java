/*
 * CouponViewModel implements it, and type goes unchanged into the model's request.
 */
package app.comic.callback;

/**
 * Loads a coupon of one type: the one the user holds, or the offer made when leaving.
 */
public interface CouponLoader {
    void loadUserCoupon(int type);
    void loadExitCoupon(int type);
}
