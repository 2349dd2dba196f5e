/*
 * Describes a coupon offer: status, couponType and a nested Coupon holding amount and remaining
 * time. Every field is boxed, so each getter returns null for a value that was never set.
 */
package com.store.comic.mvvm.model.bean;

/** status 1: a coupon is offered; couponType 0 or 1 picks the dialog. */
public class CouponInfo {
    private Integer status;
    private Integer couponType;
    private Coupon coupon;

    public Integer getStatus() {
        return status;
    }

    public Integer getCouponType() {
        return couponType;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public static class Coupon {
        private Integer amount;
        /** Milliseconds left. */
        private Long remainTime;

        public Integer getAmount() {
            return amount;
        }

        public Long getRemainTime() {
            return remainTime;
        }
    }
}
