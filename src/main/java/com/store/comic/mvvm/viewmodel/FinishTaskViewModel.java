/*
 * Finishes a task given its id through onUrl. execute runs the model's finishTask request and
 * sends the result to the callback's onTaskFinished, or the error to onError.
 */
package com.store.comic.mvvm.viewmodel;

import app.api.TaskRepository;
import app.base.core.mvvm.BaseModel;
import app.base.core.mvvm.BaseViewModel;
import app.comic.callback.TaskApi;
import app.comic.callback.TaskCallback;
import app.comic.callback.UrlCallback;

/** Finishes a task; onUrl takes the task id. */
public class FinishTaskViewModel extends BaseViewModel<TaskCallback, TaskApi> implements UrlCallback {
    @Override
    public BaseModel createModel() {
        return new TaskRepository();
    }

    @Override
    public void onUrl(String taskId) {
        execute(model.finishTask(taskId), b -> callback.onTaskFinished(b), e -> callback.onError(e));
    }
}
