/*
 * Receives an untyped Bean after a submit succeeds, or a Throwable.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

public interface SubmitCallback {
    void onSubmitSuccess(Bean<Object> bean);
    void onError(Throwable e);
}
