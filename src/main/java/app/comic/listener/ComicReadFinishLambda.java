/*
 * Click callback that completes the reading task. It clears the activity's reporting and
 * read-finished flags, passes "22" to the finish-task callback, shows a task-done dialog and
 * updates the page reader. If finishTaskViewModel is null it throws
 * UninitializedPropertyAccessException, and the flags stay cleared because they were reset first.
 */
package app.comic.listener;

import android.view.View;

import app.binding.StringUtil;
import com.store.comic.R;
import com.common.core.util.ToastHelper;
import app.comic.callback.UrlCallback;
import app.comic.component.ComicReadComponent;
import com.store.comic.mvvm.view.activity.ComicReadActivityV2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ComicReadFinishLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ComicReadActivityV2 activity;
    public final ComicReadComponent pageHolder;

    public ComicReadFinishLambda(ComicReadActivityV2 v, ComicReadComponent u) {
        super(1);
        activity = v;
        pageHolder = u;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        // Clearing reportEnabled stops ComicReadCheckLambda from calling reportTask(2) after this
        // point.
        activity.reportEnabled = false;
        activity.readFinished = false;
        UrlCallback finishTaskViewModel = activity.finishTaskViewModel;
        if (finishTaskViewModel != null) {
            finishTaskViewModel.onUrl("22");
            ComicReadActivityV2 v1 = activity;
            Objects.requireNonNull(v1);
            String string = v1.getString(R.string.read_task_finish_tip);
            // If the string resource comes back null, the dialog shows an empty message and the
            // string is not decoded.
            ToastHelper.showDialog(v1, R.mipmap.ic_task_done, R.color.vip_gold, R.color.color_toast_bg, string != null ? StringUtil.decode(string, "lf") : "");
            // The reader is updated only after the callback and the dialog, so it sees the flags
            // already cleared.
            pageHolder.reader.update();
            return kotlin.Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("finishTaskViewModel");
        throw null;
    }
}
