/*
 * Declares RxJava Observable requests for task listing and completion, sign-in status and records,
 * account binding, per-item counts, item removal and MyInfo, and each response is wrapped in Bean.
 */
package app.comic.callback;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.FinishTaskBean;
import com.store.comic.mvvm.model.bean.SignIn;
import com.store.comic.mvvm.model.bean.Task;
import com.store.comic.mvvm.model.bean.message.MyInfo;

import io.reactivex.Observable;

public interface TaskApi {
    /**
     * 任务列表
     */
    Observable<Bean<Task>> fetchTask();

    /**
     * 任务完成
     */
    Observable<Bean<FinishTaskBean>> finishTask(String type);

    //签到接口
    Observable<Bean<SignIn>> fetchSignInStatus(String date);

    /**
     * The result payload is untyped, unlike the SignIn returned by the status and record calls.
     */
    Observable<Bean<Object>> submitSignIn();

    Observable<Bean<SignIn>> fetchSignInRecord();

    Observable<Bean<Object>> bindAccount(String type, String account);

    Observable<Bean<Integer>> fetchTaskCount(String task, String id);

    Observable<Bean<Object>> removeItem(String id);

    Observable<Bean<MyInfo>> fetchMyInfo();
}
