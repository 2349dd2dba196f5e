/*
 * Routes the refund result into the view model. A success is stored in vipUseRefund, whose
 * observer then reports it. An error goes straight to the view model's callback when one is
 * attached.
 */
package app.member.vip;

import com.shulin.tools.bean.Bean;

import app.base.core.mvvm.ResultCallback;
import app.comic.callback.VipCallback;

public final class VipRefundCallback implements ResultCallback {

    public final VipViewModel viewModel;

    public VipRefundCallback(VipViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(Object t) {
        viewModel.vipUseRefund.setValue((Bean<Object>) t);
    }

    @Override
    public void onError(Throwable e) {
        VipCallback callback = viewModel.callback;
        if (callback != null) {
            callback.onError(e);
        }
    }
}
