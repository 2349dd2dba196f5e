/*
 * Receives an untyped Bean result on success, or a Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

public interface ActionCallback2 {
    void onSuccess(Bean<Object> objectBean);
    void onError(Throwable e);
}
