/*
 * Serves task and sign-in actions through a Retrofit proxy created once in the constructor, and
 * hands back each Observable as the endpoint returns it, with no caching.
 */
package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.FinishTaskBean;
import com.store.comic.mvvm.model.bean.SignIn;
import com.store.comic.mvvm.model.bean.Task;
import com.store.comic.mvvm.model.bean.message.MyInfo;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.mvvm.BaseModel;
import app.comic.callback.TaskApi;

/**
 * Backed by UserApi2. Each TaskApi method forwards to one UserApi2 call whose name differs from it.
 */
public final class TaskRepository extends BaseModel implements TaskApi {
    public final UserApi2 api;

    public TaskRepository() {
        api = BaseApplication.getRetrofit()
            .create(UserApi2.class);
    }

    /**
     * fetchSignInStatus passes isDouble to sign as a String, so the caller chooses its text.
     */
    @Override
    public Observable<Bean<SignIn>> fetchSignInStatus(String isDouble) {
        return api.sign(isDouble);
    }

    @Override
    public Observable<Bean<Object>> submitSignIn() {
        // submitSignIn calls logout on UserApi2.
        return api.logout();
    }

    /**
     * task_id and isDouble go to addGold, whose Integer result is returned as the task count.
     */
    @Override
    public Observable<Bean<Integer>> fetchTaskCount(String task_id, String isDouble) {
        return api.addGold(task_id, isDouble);
    }

    @Override
    public Observable<Bean<FinishTaskBean>> finishTask(String taskId) {
        return api.finishTask(taskId);
    }

    @Override
    public Observable<Bean<Task>> fetchTask() {
        return api.listTasks();
    }

    /**
     * bindAccount forwards content and email to feedback.
     */
    @Override
    public Observable<Bean<Object>> bindAccount(String content, String email) {
        return api.feedback(content, email);
    }

    /**
     * removeItem passes auto_buy to setAutoBuy.
     */
    @Override
    public Observable<Bean<Object>> removeItem(String auto_buy) {
        return api.setAutoBuy(auto_buy);
    }

    /**
     * fetchSignInRecord uses getSignDetail and shares the SignIn type with fetchSignInStatus.
     */
    @Override
    public Observable<Bean<SignIn>> fetchSignInRecord() {
        return api.getSignDetail();
    }

    /**
     * fetchMyInfo reads getHome, typed as MyInfo.
     */
    @Override
    public Observable<Bean<MyInfo>> fetchMyInfo() {
        return api.getHome();
    }
}
