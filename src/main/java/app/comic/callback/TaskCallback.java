/*
 * Receives a finished task's Bean<FinishTaskBean>, or the Throwable if the task failed.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.FinishTaskBean;

/**
 * 任务回调
 */
public interface TaskCallback {

    /** 任务完成 */
    void onTaskFinished(Bean<FinishTaskBean> bean);

    void onError(Throwable e);
}
