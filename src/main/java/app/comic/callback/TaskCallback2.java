/*
 * Receives a loaded Task and an Integer count as Beans, with one onError for failures.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.Task;

public interface TaskCallback2 {
    void onTaskLoaded(Bean<Task> listBean);
    void onCountLoaded(Bean<Integer> bean);
    void onError(Throwable e);
}
