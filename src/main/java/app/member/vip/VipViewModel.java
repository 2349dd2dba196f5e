/*
 * Holds VIP usage and refund results for a view. createModel creates vipUseTime and vipUseRefund,
 * observes them through the lifecycle owner so each new value is passed to the VipCallback, and
 * returns a UserRepository as the model. Both fields stay null until createModel runs.
 * loadVipUseTime and refund hand a model Observable to execute; on success the handlers store the
 * result in those LiveData fields, while errors go to the callback directly.
 */
package app.member.vip;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.VipUseBean;

import app.base.core.mvvm.BaseModel;
import app.base.core.mvvm.BaseViewModel;
import androidx.lifecycle.MutableLiveData;
import app.api.UserRepository;
import app.comic.callback.UserApi;
import app.comic.callback.VipCallback;

public final class VipViewModel extends BaseViewModel<VipCallback, UserApi> {

    public MutableLiveData<Bean<VipUseBean>> vipUseTime;

    public MutableLiveData<Bean<Object>> vipUseRefund;

    /**
     * 创建一个model
     */
    @Override
    public BaseModel createModel() {
        vipUseTime = new MutableLiveData<>();
        LifecycleOwner owner = this.owner;
        Observer<Bean<VipUseBean>> useTimeObserver = new Observer<Bean<VipUseBean>>() {
            @Override
            public void onChanged(Bean<VipUseBean> bean) {
                VipCallback callback = VipViewModel.this.callback;
                if (callback != null) {
                    callback.onVipLoaded(bean);
                }
            }
        };
        // Observers attach only when an owner exists at this point. With a null owner the LiveData
        // still stores values, but nothing here forwards them.
        if (owner != null) {
            vipUseTime.observe(owner, useTimeObserver);
        }
        vipUseRefund = new MutableLiveData<>();
        owner = this.owner;
        Observer<Bean<Object>> refundObserver = new Observer<Bean<Object>>() {
            @Override
            public void onChanged(Bean<Object> bean) {
                VipCallback callback = VipViewModel.this.callback;
                if (callback != null) {
                    callback.onVipAction(bean);
                }
            }
        };
        if (owner != null) {
            vipUseRefund.observe(owner, refundObserver);
        }
        return new UserRepository();
    }

    /** Asks for the VIP usage; the answer reaches callback.onVipLoaded. */
    public void loadVipUseTime() {
        VipUseTimeCallback result = new VipUseTimeCallback(this);
        execute(model.getVipUsage(), result::onSuccess, result::onError);
    }

    /** Submits a refund request; the answer reaches callback.onVipAction. */
    public void refund(String contact, String content) {
        VipRefundCallback result = new VipRefundCallback(this);
        // contact and content are passed to the model's sendCode in that order.
        execute(model.sendCode(contact, content), result::onSuccess, result::onError);
    }
}
