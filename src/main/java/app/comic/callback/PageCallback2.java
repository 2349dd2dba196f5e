/*
 * Receives a Bean-wrapped Page on success, or a Throwable on failure.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Page;

public interface PageCallback2 {
    void onPageLoaded(Bean<Page> bean);
    void onError(Throwable e);
}
