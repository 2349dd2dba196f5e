/*
 * Receives BindingInfo once loaded, an untyped Bean when binding succeeds, or a Throwable.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BindingInfo;

public interface BindingCallback2 {
    void onBindingLoaded(Bean<BindingInfo> bean);
    void onBindSuccess(Bean<Object> bean);
    void onError(Throwable e);
}
