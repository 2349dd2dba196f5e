/*
 * Receives an untyped Bean after an update succeeds, or a Throwable.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

public interface UpdateCallback {
    void onUpdateSuccess(Bean<Object> bean);
    void onError(Throwable e);
}
