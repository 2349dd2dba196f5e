package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.PayItem;
import com.store.comic.mvvm.model.bean.PayResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * 支付接口
 */
public interface PayApi {

    /** 获取支付项配置 */
    Observable<Bean<List<PayItem>>> getPayItems(int type);

    /** 创建订单 */
    Observable<Bean<String>> createOrder(String itemId, int payType, String platform);

    /** 获取支付链接 */
    Observable<Bean<String>> getPayUrl(String orderId);

    /** 获取支付结果 */
    Observable<Bean<PayResult>> getPayResult();
}
