package app.api;

import com.shulin.tools.bean.Bean;
import com.store.comic.mvvm.model.bean.FinishTaskBean;
import com.store.comic.mvvm.model.bean.SignIn;
import com.store.comic.mvvm.model.bean.Task;
import com.store.comic.mvvm.model.bean.message.MyInfo;

import io.reactivex.Observable;

import app.base.core.BaseApplication;
import app.base.core.model.BaseModel;
import app.comic.callback.TaskApi;

/**
 * Backed by MyApi. Each TaskApi method forwards to one MyApi call whose name differs from it.
 */
public final class TaskRepository extends BaseModel implements TaskApi {
    public final MyApi api;

    public TaskRepository() {
        api = BaseApplication.getRetrofit()
            .create(MyApi.class);
    }

    @Override
    public Observable<Bean<SignIn>> signIn3x(String isDouble) {
        return api.sign(isDouble);
    }

    @Override
    public Observable<Bean<Object>> finishPurchase() {
        // finishPurchase calls logout on MyApi.
        return api.logout();
    }

    @Override
    public Observable<Bean<Integer>> doubleCurrency(String task_id, String isDouble) {
        // task_id and isDouble are both Strings, so a swapped order still compiles.
        return api.addGold(task_id, isDouble);
    }

    @Override
    public Observable<Bean<FinishTaskBean>> getProductDetails(String taskId) {
        return api.finishTask(taskId);
    }

    @Override
    public Observable<Bean<Task>> openProduct() {
        return api.listTasks();
    }

    @Override
    public Observable<Bean<Object>> purchase(String content, String email) {
        return api.feedback(content, email);
    }

    /**
     * The one-argument openProduct sets auto-buy. The no-argument overload lists tasks.
     */
    @Override
    public Observable<Bean<Object>> openProduct(String auto_buy) {
        return api.setAutoBuy(auto_buy);
    }

    @Override
    public Observable<Bean<SignIn>> dig() {
        return api.getSignDetail();
    }

    @Override
    public Observable<Bean<MyInfo>> getMyInfo() {
        return api.getHome();
    }
}
