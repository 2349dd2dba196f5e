/*
 * A no-argument callback that calls reportTask(2) on the reading activity only while its
 * reportEnabled flag is true, and returns Unit.
 */
package app.comic.listener;

import com.store.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadCheckLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ComicReadActivityV2 activity;

    public ComicReadCheckLambda(ComicReadActivityV2 v) {
        super(0);
        activity = v;
    }

    @Override
    public Object invoke() {
        // ComicReadFinishLambda clears reportEnabled, so once that has run this callback does
        // nothing.
        if (activity.reportEnabled) {
            activity.reportTask(2);
        }
        return kotlin.Unit.INSTANCE;
    }
}
