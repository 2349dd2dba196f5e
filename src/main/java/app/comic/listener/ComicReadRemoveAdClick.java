/*
 * Remove-ad button handler in the reader. It records the click and then opens the VIP screen,
 * passing "removeAd" under "form" and the current comic's id under "comicId".
 */
package app.comic.listener;

import android.view.View;

import com.store.comic.mvvm.view.activity.ComicReadActivityV2;
import com.store.comic.mvvm.view.activity.Vip2Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import app.common.BundleFactory;
import app.prefs.json.ActivityRouter;
import app.track.ClickTracker;
import kotlin.jvm.internal.Intrinsics;

public final class ComicReadRemoveAdClick implements View.OnClickListener {
    public final ComicReadActivityV2 activity;

    public ComicReadRemoveAdClick(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        // The timestamp map is filled but not used further.
        HashMap hashMap = new HashMap();
        // Formats the current time with the device's default locale and time zone; because HH is
        // the 24-hour field, 2 pm becomes 14:00:00.
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        // Kotlin null check on the formatted text, which throws before the map is filled if the
        // text were ever null.
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDate)");
        hashMap.put("time", format);
        ActivityRouter.open(Vip2Activity.class, BundleFactory.of("form", "removeAd", "comicId", this.activity.comicId));
    }
}
