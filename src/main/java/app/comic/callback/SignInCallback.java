/*
 * Sign-in results come as Bean<SignIn> both for a status refresh and after signing in, plus an
 * error path.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.SignIn;

/**
 * 签到功能：状态 / 执行结果
 */
public interface SignInCallback {

    /** 签到状态刷新后 */
    void onSignInStatus(Bean<SignIn> bean);

    /** 执行签到成功 */
    void onSignIn(Bean<SignIn> bean);

    void onError(Throwable e);
}
