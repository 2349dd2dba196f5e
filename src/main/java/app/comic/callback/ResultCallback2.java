/*
 * Receives an untyped Bean result, or a Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

public interface ResultCallback2 {
    void onResult(Bean<Object> objectBean);
    void onError(Throwable e);
}
