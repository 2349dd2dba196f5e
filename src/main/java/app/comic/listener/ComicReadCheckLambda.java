package app.comic.listener;

import com.store.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadCheckLambda extends u19a9.u1867.u1d9c.u1f75 implements u19a9.u1867.u1897.u1897 {
    public final ComicReadActivityV2 activity;

    public ComicReadCheckLambda(ComicReadActivityV2 v) {
        super(0);
        activity = v;
    }

    /**
     * Sends report 2 only while reportEnabled is true. It always returns the same value.
     */
    @Override
    public Object ᢗ() {
        if (activity.reportEnabled) {
            activity.reportTask(2);
        }
        return u19a9.u1981.ᢗ;
    }
}
