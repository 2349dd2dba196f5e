/*
 * Reveals the reading screen's llAd layout when run, with a 600 ms fade to full opacity and an
 * upward slide.
 */
package app.comic.listener;

import com.store.comic.mvvm.view.activity.ComicReadActivityV2;

/**
 * 广告布局显示执行器
 */
public final class AdLayoutRevealRunnable implements Runnable {
    public final ComicReadActivityV2 activity;

    public AdLayoutRevealRunnable(ComicReadActivityV2 v) {
        activity = v;
    }

    @Override
    public final void run() {
        // The height is divided as an int before the float cast: a 301 px layout moves up 100 px,
        // and a height of 0 before layout moves it nowhere.
        ComicReadActivityV2.getBinding(activity).llAd.animate()
                .alpha(1.0F)
                .translationY(-((float) (ComicReadActivityV2.getBinding(activity)
                        .llAd.getHeight() / 3))).setDuration(600L).start();
    }
}
