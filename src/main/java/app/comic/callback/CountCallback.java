/*
 * Receives an integer count wrapped in a Bean, or a Throwable.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;

public interface CountCallback {
    void onCount(Bean<Integer> bean);
    void onError(Throwable e);
}
