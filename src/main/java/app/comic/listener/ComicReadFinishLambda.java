package app.comic.listener;

import android.view.View;

import app.binding.StringUtil;
import app.binding.ToastUtil;
import app.comic.callback.UrlCallback;
import app.comic.component.ComicReadComponent;
import com.store.comic.mvvm.view.activity.ComicReadActivityV2;
import u19a9.u1867.u1d9c.u1862;

import java.util.Objects;

/**
 * Reader click handler for finishing a chapter. Once it runs, reportEnabled is false, so
 * ComicReadCheckLambda stops reporting task 2.
 */
public final class ComicReadFinishLambda extends u19a9.u1867.u1d9c.u1f75 implements u19a9.u1867.u1897.u1981 {
    public final ComicReadActivityV2 activity;
    public final ComicReadComponent pageHolder;

    public ComicReadFinishLambda(ComicReadActivityV2 v, ComicReadComponent u) {
        super(1);
        activity = v;
        pageHolder = u;
    }

    @Override
    public Object Ỏ(Object obj) {
        u1862.ᵤ((View) obj, "it");
        // Both flags are cleared before the report is sent.
        activity.reportEnabled = false;
        activity.readFinished = false;
        UrlCallback finishTaskViewModel = activity.finishTaskViewModel;
        if (finishTaskViewModel != null) {
            finishTaskViewModel.onUrl("22");
            ComicReadActivityV2 v1 = activity;
            Objects.requireNonNull(v1);
            String string = v1.getString(2131689786);
            // If the string resource comes back null, the dialog text is empty.
            ToastUtil.showDialog(v1, 2131493211, 2131034755, 2131034697, string != null ? StringUtil.format(string, "lf") : "");
            pageHolder.reader.update();
            return u19a9.u1981.ᢗ;
        }
        // With no finishTaskViewModel, nothing is reported or shown, and the method ends by
        // throwing.
        u1862.ᡢ("finishTaskViewModel");
        throw null;
    }
}
