/*
 * Fetches the user through UserRepository when onCancel is called and, on a 200 answer, makes that
 * user the app-wide one before passing the answer on; onConfirm ignores its input.
 */
package com.app.main.mvp.viewmodel;

import app.api.UserRepository;
import app.base.core.mvvm.BaseModel;
import app.base.core.mvvm.BaseViewModel;
import app.comic.callback.DialogListener;
import app.comic.callback.UserApi;
import app.comic.callback.UserCallback;
import app.config.AppConfig;

/** Reloads the signed-in user; its DialogListener.onCancel() is the reload. */
public class UserRefreshViewModel extends BaseViewModel<UserCallback, UserApi> implements DialogListener {
    @Override
    public BaseModel createModel() {
        return new UserRepository();
    }

    /** Nothing confirms through this view model. */
    @Override
    public void onConfirm(String input) {
    }

    /** my/ref_user: a 200 answer becomes AppConfig.userInfo and is posted to its observers. */
    @Override
    public void onCancel() {
        execute(model.getUserInfo(), bean -> {
            if (bean.getCode() == 200) {
                AppConfig.userInfo = bean.getData();
                AppConfig.userInfoLiveData.setValue(bean);
            }
            // Every answer, 200 or not, reaches callback.onUserInfo. Only a 200 changes AppConfig,
            // so a failed code leaves the previous user in place.
            callback.onUserInfo(bean);
        }, e -> callback.onError(e));
    }
}
