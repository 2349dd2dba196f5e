package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BindingInfo;
import com.store.comic.mvvm.model.bean.SafeInfo;
import com.store.comic.mvvm.model.bean.UserInfo;
import com.store.comic.mvvm.model.bean.VipUseBean;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户service
 */
public interface UserApi {

    /**
     * 一键登录
     */
    @POST("login_fast")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginFast(@Field("token") String token);

    /**
     * 游客登录
     */
    @POST("touris/login")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> touristLogin(@Field("ssid") String ssid);

    /**
     * 快捷登录
     */
    @POST("login_sms")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginSms(@Field("mobile") String mobile,
                                        @Field("verify") String verify);

    /**
     * 账号登录
     */
    @POST("login")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> login(@Field("mobile") String mobile,
                                     @Field("password") String password);

    /**
     * 获取短信验证码
     */
    @POST("sms_code")
    @FormUrlEncoded
    Observable<Bean<Object>> getSmsCode(@Field("mobile") String mobile,
                                        @Field("type") int type,
                                        @Field("sign") String sign);


    /**
     * 重置密码
     */
    @POST("forget_password")
    @FormUrlEncoded
    Observable<Bean<Object>> forgetPassword(@Field("mobile") String mobile,
                                            @Field("password") String password,
                                            @Field("verify") String verify);


    /**
     * 第三方登陆
     */
    @POST("login_sso")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginSso(@Field("weixin_id") String weixinId,
                                        @Field("qq_id") String qqId);

    /**
     * 绑定第三方登陆
     */
    @POST("my/bind_third_login")
    @FormUrlEncoded
    Observable<Bean<Object>> bindThirdLogin(@Field("weixin_id") String weixinId,
                                            @Field("qq_id") String qqId);

    /**
     * 获取安全中心信息
     */
    @POST("my/safe")
    Observable<Bean<SafeInfo>> getSafeInfo();

    /**
     * 解绑
     */
    @POST("my/unbind")
    @FormUrlEncoded
    Observable<Bean<Object>> unbind(@Field("type") String type);

    /**
     * 设置密码
     */
    @POST("my/set_password")
    @FormUrlEncoded
    Observable<Bean<Object>> setPassword(@Field("password") String password);

    /**
     * 修改密码
     */
    @POST("my/edit_password")
    @FormUrlEncoded
    Observable<Bean<Object>> editPassword(@Field("password") String password,
                                          @Field("verify") String verify);


    /**
     * 获取绑定手机信息
     */
    @POST("my/binding_mobile_info")
    Observable<Bean<BindingInfo>> getBindingInfo();

    /**
     * 验证原手机
     */
    @POST("my/binding_mobile_replay")
    Observable<Bean<Object>> replayBindingMobile();

    /**
     * 绑定新手机
     */
    @POST("my/replay_mobile")
    @FormUrlEncoded
    Observable<Bean<Object>> replayMobile(@Field("mobile") String mobile,
                                          @Field("verify") String verify);

    /**
     * token刷新
     */
    @POST("refresh_token")
    @FormUrlEncoded
    Observable<Bean<String>> refreshToken(@Field("token") String token);

    /**
     * 退出登录
     */
    @POST("my/logout")
    @FormUrlEncoded
    Observable<Bean<Object>> logout(@Field("reason") String reason);

    /**
     * 编辑用户信息
     */
    @POST("my/edit_info")
    @FormUrlEncoded
    Observable<Bean<Object>> editInfo(@Field("nickname") String nickname,
                                      @Field("sex") int sex,
                                      @Field("sign") String sign);

    /**
     * 上传头像
     */
    @POST("my/upload_headpic")
    @FormUrlEncoded
    Observable<Bean<Object>> uploadHeadPic(@Field("url") String url);

    /**
     * 提交退款申请
     */
    @POST("member/refund")
    @FormUrlEncoded
    Observable<Bean<Object>> submitRefund(@Field("contact") String contact,
                                          @Field("content") String content);

    /**
     * 隐私模式开关设置
     */
    @POST("my/privacy_mode_set")
    @FormUrlEncoded
    Observable<Bean<Integer>> setPrivacyMode(@Field("status") int status,
                                             @Field("password") String password);


    /**
     * 获取会员信息
     */
    @POST("member/used")
    Observable<Bean<VipUseBean>> getVipUseTime();

    /**
     * 获取我的推荐码
     */
    @POST("my/ref_user")
    Observable<Bean<UserInfo>> getRefUser();
}
