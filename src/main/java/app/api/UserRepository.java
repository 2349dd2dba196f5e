/*
 * Routes account, login, binding and profile actions from the callback UserApi to a Retrofit proxy
 * of app.api.UserApi made in the constructor. Every method returns the proxy's Observable
 * unchanged, so no request state is kept here and callers handle subscription, threading and
 * errors. Several methods share argument shapes, such as two Strings for mobile and verify, so the
 * forwarded call, not the type signature, tells them apart.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BindingInfo;
import com.store.comic.mvvm.model.bean.SafeInfo;
import com.store.comic.mvvm.model.bean.UserInfo;
import com.store.comic.mvvm.model.bean.VipUseBean;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;

/**
 * Each callback UserApi method forwards to exactly one UserApi call. Method names here differ from the
 * endpoint names, so follow the call made.
 */
public final class UserRepository extends BaseModel implements app.comic.callback.UserApi {
    public final UserApi api;

    public UserRepository() {
        api = BaseApplication.getRetrofit().create(UserApi.class);
    }

    @Override
    public Observable<Bean<UserInfo>> getUserInfo() {
        return api.getRefUser();
    }

    /**
     * updateProfile sends password and verify to editPassword in that order.
     */
    @Override
    public Observable<Bean<Object>> updateProfile(String password, String verify) {
        return api.editPassword(
            password,
            verify
        );
    }

    @Override
    public Observable<Bean<VipUseBean>> getVipUsage() {
        return api.getVipUseTime();
    }

    /**
     * registerUser logs in through loginSso with type, then token, and yields UserInfo.
     */
    @Override
    public Observable<Bean<UserInfo>> registerUser(String type, String token) {
        return api.loginSso(
            type,
            token
        );
    }

    @Override
    public Observable<Bean<Object>> logout() {
        // logout takes no arguments and calls replayBindingMobile.
        return api.replayBindingMobile();
    }

    /**
     * changePassword passes mobile and verify to replayMobile.
     */
    @Override
    public Observable<Bean<Object>> changePassword(String mobile, String verify) {
        return api.replayMobile(
            mobile,
            verify
        );
    }

    @Override
    public Observable<Bean<UserInfo>> login(String mobile, String password) {
        return api.login(
            mobile,
            password
        );
    }

    /**
     * deleteAccount sends reason to logout, so the argument-free logout above and this one reach
     * different endpoints.
     */
    @Override
    public Observable<Bean<Object>> deleteAccount(String reason) {
        return api.logout(
            reason
        );
    }

    /**
     * fetchUser uses loginFast with token alone.
     */
    @Override
    public Observable<Bean<UserInfo>> fetchUser(String token) {
        return api.loginFast(
            token
        );
    }

    @Override
    public Observable<Bean<SafeInfo>> getSafeInfo() {
        return api.getSafeInfo();
    }

    @Override
    public Observable<Bean<Object>> uploadAvatar(String url) {
        return api.uploadHeadPic(
            url
        );
    }

    /**
     * loginByCode passes mobile and verify to loginSms, while login takes mobile and password
     * instead.
     */
    @Override
    public Observable<Bean<UserInfo>> loginByCode(String mobile, String verify) {
        return api.loginSms(
            mobile,
            verify
        );
    }

    /**
     * verifyCode forwards type and token to bindThirdLogin.
     */
    @Override
    public Observable<Bean<Object>> verifyCode(String type, String token) {
        return api.bindThirdLogin(
            type,
            token
        );
    }

    /**
     * getAvatarUrl returns refreshToken's String result for token.
     */
    @Override
    public Observable<Bean<String>> getAvatarUrl(String token) {
        return api.refreshToken(
            token
        );
    }

    /**
     * sexSeq is the only int among modifyInfo's arguments and keeps its middle position for
     * editInfo.
     */
    @Override
    public Observable<Bean<Object>> modifyInfo(String nickname, int sexSeq, String sign) {
        return api.editInfo(
            nickname,
            sexSeq,
            sign
        );
    }

    @Override
    public Observable<Bean<Object>> unbindAccount(String type) {
        return api.unbind(
            type
        );
    }

    /**
     * updateEmail takes password and forwards it to setPassword.
     */
    @Override
    public Observable<Bean<Object>> updateEmail(String password) {
        return api.setPassword(
            password
        );
    }

    /**
     * getUnreadCount calls setPrivacyMode with mode, then password.
     */
    @Override
    public Observable<Bean<Integer>> getUnreadCount(int mode, String password) {
        return api.setPrivacyMode(
            mode,
            password
        );
    }

    /**
     * bindAccount's three arguments go to forgetPassword as mobile, password and verify. All three
     * are Strings, so the order at the call site must match.
     */
    @Override
    public Observable<Bean<Object>> bindAccount(
        String mobile,
        String password,
        String verify
    ) {
        return api.forgetPassword(
            mobile,
            password,
            verify
        );
    }

    @Override
    public Observable<Bean<Object>> submitFeedback(String mobile, int type, String sign) {
        return api.getSmsCode(
            mobile,
            type,
            sign
        );
    }

    /**
     * sendCode submits a refund request; submitFeedback requests an SMS code.
     */
    @Override
    public Observable<Bean<Object>> sendCode(String contact, String content) {
        return api.submitRefund(
            contact,
            content
        );
    }

    /**
     * getBindingInfo forwards directly, with no arguments.
     */
    @Override
    public Observable<Bean<BindingInfo>> getBindingInfo() {
        return api.getBindingInfo();
    }

}
