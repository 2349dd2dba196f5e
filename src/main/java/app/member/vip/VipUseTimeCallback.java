/*
 * Delivers VIP usage-time results to VipViewModel: a success is stored in vipUseTime, and an error
 * goes to the view model's callback if one is set.
 */
package app.member.vip;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.VipUseBean;

import app.base.core.mvvm.ResultCallback;
import app.comic.callback.VipCallback;

/**
 * vip使用时间
 */
public final class VipUseTimeCallback implements ResultCallback {

    public final VipViewModel viewModel;

    public VipUseTimeCallback(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        viewModel.vipUseTime.setValue((Bean<VipUseBean>) t);
    }

    @Override
    public void onError(Throwable e) {
            // Reading the callback once into a local means the null check and the call use the
            // same reference.
            VipCallback callback = viewModel.callback;
            if (callback != null) {
                callback.onError(e);
            }
    }
}
