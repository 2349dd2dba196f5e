/*
 * Describes one pay option, with getters only. CheckoutHelper shows name as the row text and, when
 * the row is tapped, passes type, appId and path to its paymentHandler.
 */
package com.store.comic.mvvm.model.bean;

/** One way to pay, as order/desk lists it. */
public class CheckoutCounter {
    /** Pay type: 2, 7, 9, 12, 15 WeChat; 11, 16 WeChat mini program; others Alipay. */
    private int type;
    private String name;
    /** The mini program's id and page (types 11, 16). */
    private String appId;
    private String path;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getAppId() {
        return appId;
    }

    public String getPath() {
        return path;
    }
}
