/*
 * Wraps each PayModel request in BaseViewModel.execute, sending the answer to the matching
 * PayCallback method and any failure to callback.onError. model and callback are filled in by
 * ViewModelUtil.get, so this view model must be obtained through it before any call.
 */
package com.app.main.mvp.viewmodel;

import app.api.PayModel;
import app.base.core.mvvm.BaseModel;
import app.base.core.mvvm.BaseViewModel;
import app.comic.callback.PayApi;
import app.comic.callback.PayCallback;
import app.comic.callback.PayListener;

/**
 * The pay path. The callback names cross the request names on purpose: the checkout counters
 * (order/desk) answer onOrderCreated, the order (order/pay) answers onPayUrlLoaded with its pay URL.
 */
public class PayViewModel extends BaseViewModel<PayCallback, PayApi> implements PayListener {
    @Override
    public BaseModel createModel() {
        return new PayModel();
    }

    /** pay/list of this item type (1 coins, 2 VIP, 4 special offer). */
    @Override
    public void onPayItem(int type) {
        // Every request here has the same shape, so adding one needs only a PayModel call and the
        // PayCallback method that takes its answer.
        execute(model.getPayItems(type), bean -> callback.onPayItems(bean), e -> callback.onError(e));
    }

    /** order/desk: the checkout counters, as JSON text. */
    @Override
    public void onPayUrl(String millis) {
        execute(model.getPayUrl(millis), bean -> callback.onOrderCreated(bean), e -> callback.onError(e));
    }

    /** order/pay of item id with this pay type. */
    @Override
    public void onOrderCreated(String comicId, int payType, String id) {
        execute(model.createOrder(comicId, payType, id), bean -> callback.onPayUrlLoaded(bean), e -> callback.onError(e));
    }

    /** pay/orderStatus of the latest order. */
    @Override
    public void onPayFinished() {
        execute(model.getPayResult(), bean -> callback.onPayResult(bean), e -> callback.onError(e));
    }
}
