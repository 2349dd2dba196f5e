package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BindingInfo;
import com.store.comic.mvvm.model.bean.SafeInfo;
import com.store.comic.mvvm.model.bean.UserInfo;
import com.store.comic.mvvm.model.bean.VipUseBean;

import io.reactivex.Observable;

/** 用户/认证接口 */
public interface UserApi {

    /** 获取用户信息 */
    Observable<Bean<UserInfo>> getUserInfo();

    /** 拉取用户信息 */
    Observable<Bean<UserInfo>> fetchUser(String token);

    /** VIP 使用信息 */
    Observable<Bean<VipUseBean>> getVipUsage();

    /** 头像 URL */
    Observable<Bean<String>> getAvatarUrl(String path);

    /** 头像上传 */
    Observable<Bean<Object>> uploadAvatar(String token);

    /** 修改用户信息 */
    Observable<Bean<Object>> modifyInfo(String token, int type, String value);

    /** 更新个人信息 */
    Observable<Bean<Object>> updateProfile(String token, String payload);

    /** 提交意见反馈 */
    Observable<Bean<Object>> submitFeedback(String token, int type, String content);

    /** 更新邮箱 */
    Observable<Bean<Object>> updateEmail(String email);

    /** 修改密码 */
    Observable<Bean<Object>> changePassword(String token, String pwd);

    /** 注销账号 */
    Observable<Bean<Object>> deleteAccount(String token);

    /** 注销登出 */
    Observable<Bean<Object>> logout();

    /** 获取安全信息 */
    Observable<Bean<SafeInfo>> getSafeInfo();

    /** 获取绑定信息 */
    Observable<Bean<BindingInfo>> getBindingInfo();

    /** 发送验证码 */
    Observable<Bean<Object>> sendCode(String type, String target);

    /** 验证码确认 */
    Observable<Bean<Object>> verifyCode(String type, String code);

    /** 换绑邮箱/手机 */
    Observable<Bean<Object>> bindAccount(String type, String target, String code);

    /** 解绑手机/邮箱 */
    Observable<Bean<Object>> unbindAccount(String type);

    /** 手机号密码登录 */
    Observable<Bean<UserInfo>> login(String phone, String password);

    /** 验证码登录 */
    Observable<Bean<UserInfo>> loginByCode(String phone, String code);

    /** 注册 */
    Observable<Bean<UserInfo>> registerUser(String phone, String code);

    /** 获取未读消息数量 */
    Observable<Bean<Integer>> getUnreadCount(int type, String token);
}
