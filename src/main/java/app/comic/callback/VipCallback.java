/*
 * Receives a loaded VipUseBean, an untyped action result, or a Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.VipUseBean;

public interface VipCallback {
    void onVipLoaded(Bean<VipUseBean> bean);
    void onVipAction(Bean<Object> bean);
    void onError(Throwable e);
}
