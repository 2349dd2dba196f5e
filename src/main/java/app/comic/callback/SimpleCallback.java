/*
 * Receives an untyped Bean on success, or a Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

public interface SimpleCallback {
    void onSimpleSuccess(Bean<Object> bean);
    void onError(Throwable e);
}
