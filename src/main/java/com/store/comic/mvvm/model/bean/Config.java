/*
 * Holds the server's app configuration with no setters. The three-argument constructor fills
 * status, qq and serviceAccount only, and leaves coMember and adDisplay null and weekVip false.
 */
package com.store.comic.mvvm.model.bean;

/** The server's app configuration. */
public class Config {
    private int status;
    private String qq;
    private String serviceAccount;
    private String coMember;
    private boolean weekVip;
    private AdDisplay adDisplay;

    public Config() {
    }

    public Config(int status, String qq, String serviceAccount) {
        this.status = status;
        this.qq = qq;
        this.serviceAccount = serviceAccount;
    }

    public String getCoMember() {
        return coMember;
    }

    public boolean getWeekVip() {
        return weekVip;
    }

    public AdDisplay getAdDisplay() {
        return adDisplay;
    }

    public static class AdDisplay {
        /** 0 hides the floating ad; otherwise the ad id. */
        private Integer floatingAd;

        /**
         * Boxed, so it returns null when the value was never set, and unboxing it without a check
         * throws.
         */
        public Integer getFloatingAd() {
            return floatingAd;
        }
    }
}
