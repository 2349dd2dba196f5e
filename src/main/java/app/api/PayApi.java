/*
 * Retrofit service for payment: it fetches recharge plans by type, creates an order, reads the
 * order status and posts to order/desk. Each call is a POST whose reply arrives wrapped in Bean
 * inside an Observable.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.PayItem;
import com.store.comic.mvvm.model.bean.PayResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 支付service
 */
public interface PayApi {

    /**
     * 获取充值方案
     */
    @FormUrlEncoded
    @POST("pay/list")
    Observable<Bean<List<PayItem>>> getPayList(@Field("type") int type);

    /**
     * 创建支付订单
     */
    @POST("order/pay")
    @FormUrlEncoded
    Observable<Bean<String>> payOrder(@Field("comic_id") String comicId,
                                      @Field("pay_type") int payType,
                                      @Field("id") String id);

    /**
     * 支付结果
     */
    @POST("pay/orderStatus")
    Observable<Bean<PayResult>> getOrderStatus();

    /**
     * Sends a single form field named str, and the Bean carries a String reply.
     */
    @POST("order/desk")
    @FormUrlEncoded
    Observable<Bean<String>> createDeskOrder(@Field("str") String str);
}
