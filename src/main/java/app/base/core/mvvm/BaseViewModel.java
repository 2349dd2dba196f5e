/*
 * Base of the view models: execute subscribes a model request and keeps its subscription, and
 * onCleared disposes every one still open. As a result, no answer reaches the callback once the
 * view model is cleared.
 */
package app.base.core.mvvm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

/**
 * A view model over one model M, answering its screen through callback C. ViewModelUtil.get sets
 * owner and callback, then model = createModel().
 */
public abstract class BaseViewModel<C, M> extends ViewModel {
    public LifecycleOwner owner;
    public C callback;
    public M model;
    private final CompositeDisposable requests = new CompositeDisposable();

    public abstract BaseModel createModel();

    /** Runs a request; its result or error reaches the given hooks on the main thread. */
    protected <T> void execute(Observable<T> request, Consumer<T> onResult, Consumer<Throwable> onError) {
        // observeOn moves only the delivery to the main thread; where the request itself runs is
        // set by the request, such as the io scheduler of the BaseApplication clients.
        requests.add(request.observeOn(AndroidSchedulers.mainThread()).subscribe(onResult, onError));
    }

    @Override
    protected void onCleared() {
        requests.clear();
    }
}
