/*
 * Receives a BlindBoxBean when loaded, an untyped Bean on success, or a Throwable.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.BlindBoxBean;

public interface BlindBoxCallback {
    void onBlindBoxLoaded(Bean<BlindBoxBean> bean);
    void onBlindBoxSuccess(Bean<Object> bean);
    void onError(Throwable e);
}
