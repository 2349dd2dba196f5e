/*
 * Retrofit endpoints for the user's own area: profile home, the task list with task completion and
 * gold rewards, logout, feedback, the auto-buy setting, coupons, and daily sign-in with its
 * detail. Each method returns an Observable of Bean and is sent on subscription.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.CouponInfo;
import com.store.comic.mvvm.model.bean.FinishTaskBean;
import com.store.comic.mvvm.model.bean.SignIn;
import com.store.comic.mvvm.model.bean.Task;
import com.store.comic.mvvm.model.bean.message.MyInfo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserApi2 {

    @POST("my/home")
    Observable<Bean<MyInfo>> getHome();

    @POST("task/list")
    Observable<Bean<Task>> listTasks();

    @POST("task/finishTask")
    @FormUrlEncoded
    Observable<Bean<FinishTaskBean>> finishTask(@Field("taskId") String taskId);

    /**
     * taskId and welfare both go as strings, and welfare is the same field that sign sends.
     */
    @POST("task/addGold")
    @FormUrlEncoded
    Observable<Bean<Integer>> addGold(@Field("taskId") String taskId, @Field("welfare") String welfare);

    @POST("logout")
    Observable<Bean<Object>> logout();

    @POST("about/feedback")
    @FormUrlEncoded
    Observable<Bean<Object>> feedback(@Field("content") String content, @Field("email") String email);

    @POST("my/auto_buy")
    @FormUrlEncoded
    Observable<Bean<Object>> setAutoBuy(@Field("autoBuy") String autoBuy);

    /**
     * Both coupon calls share the type field and the CouponInfo result and differ only in path.
     */
    @POST("my/user_coupon")
    @FormUrlEncoded
    Observable<Bean<CouponInfo>> getUserCoupon(@Field("type") int type);

    @POST("my/coupon")
    @FormUrlEncoded
    Observable<Bean<CouponInfo>> getCoupon(@Field("type") int type);

    @POST("my/sign")
    @FormUrlEncoded
    Observable<Bean<SignIn>> sign(@Field("welfare") String welfare);

    @POST("my/sign_detail")
    Observable<Bean<SignIn>> getSignDetail();
}
