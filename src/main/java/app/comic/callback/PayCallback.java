/*
 * Receives each stage of a payment flow on its own method: the item list, the created order as a
 * string bean, the payment link and the final PayResult; errors share onError.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.PayItem;
import com.store.comic.mvvm.model.bean.PayResult;

import java.util.List;

/**
 * 支付回调
 */
public interface PayCallback {

    /** 支付项配置数据加载完成 */
    void onPayItems(Bean<List<PayItem>> bean);

    /** 订单创建成功 */
    void onOrderCreated(Bean<String> bean);

    /** 支付链接获取成功 */
    void onPayUrlLoaded(Bean<String> bean);

    /** 支付结果返回 */
    void onPayResult(Bean<PayResult> bean);

    void onError(Throwable e);
}
