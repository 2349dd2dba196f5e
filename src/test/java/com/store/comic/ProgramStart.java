/*
 * Runs the whole program start once and reports on it instead of asserting. Robolectric has
 * already created the App by the time the backend starts, so the printed database, first-launch
 * time, analytics, ad SDK and login-SDK state is what App.onCreate left. The launcher screen is
 * then run a step at a time until it starts another screen, that screen is run until each of its
 * lists holds more than one item, and its visible texts and a drawing of the full window are
 * saved.
 */
package com.store.comic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwad.sdk.api.KsAdSDK;
import com.store.comic.app.App;
import com.store.comic.backend.StandInBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.db.migration.SessionHolder;
import cn.admobiletop.adsuyi.ADSuyiSdk;
import modules.adsdk.core.init.SdkInitializer;
import modules.opensdk.api.OpenSdk;
import modules.stats.applog.AppLog;

/**
 * The program's start (README): the stand-in backend on a local port with api.base.url pointed at it; Robolectric
 * creates the App from the manifest and launches the launcher, which leads to the main screen. Prints what startup
 * did and the home screen's visible texts, and saves a screenshot to target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class ProgramStart {
    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; url() reports the one chosen.
        StandInBackend backend = StandInBackend.start(0);
        System.setProperty("api.base.url", backend.url());
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("backend: " + backend.url());
        // Prints whether the start left a database session open.
        System.out.println("database: " + app.getDatabasePath("qhmh.db") + " (session " + (SessionHolder.session != null) + ")");
        // 0 is printed when no first-launch time was stored.
        System.out.println("first launch: " + app.getSharedPreferences("firstData", Context.MODE_PRIVATE).getLong("firstData", 0L));
        System.out.println("analytics: initialized " + AppLog.initialized + ", channel " + AppLog.instance.config.channel);
        System.out.println("ad SDKs: kuaishou " + KsAdSDK.config.appId + ", adsuyi " + (ADSuyiSdk.getInstance().config != null)
                + ", sdk key " + SdkInitializer.getInstance().key);
        System.out.println("QQ: " + (OpenSdk.instance != null ? OpenSdk.instance.getAppId() : null) + ", WeChat api: " + (App.wxApi != null));

        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent next = null;
        // At most 100 rounds of about 70 ms each, roughly 7 s, wait for the splash to start the
        // next screen.
        for (int i = 0; i < 100 && next == null; i++) {
            next = settle(screen);
        }
        Activity main = launch(next);
        View root = main.getWindow().getDecorView();
        // The same cap applies while the main screen's lists fill; the loop ends without failing
        // either way.
        for (int i = 0; i < 100 && !loaded(root); i++) {
            settle(main);
        }
        List<String> texts = new ArrayList<>();
        visibleTexts(root, texts);
        System.out.println("visible texts: " + texts);
        // A bitmap the size of the decor view; native graphics mode makes drawing into it produce
        // real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("target", "home.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality value is ignored for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
        backend.stop();
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The screen class comes from the intent's component name; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("screen: " + screen.getSimpleName());
        return activity;
    }

    /** Lets the main looper run 50 ms (answers arrive from other threads); returns the screen the activity started. */
    private static Intent settle(Activity activity) throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Null when the activity started nothing since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** True once the screen has lists and each holds more than its header. */
    private static boolean loaded(View root) {
        List<RecyclerView> lists = new ArrayList<>();
        find(root, lists);
        // No lists at all counts as not loaded, so the caller keeps waiting; a list holding only
        // its header has one item.
        return !lists.isEmpty() && lists.stream().allMatch(l -> l.getAdapter() != null && l.getAdapter().getItemCount() > 1);
    }

    private static void find(View view, List<RecyclerView> lists) {
        // A RecyclerView is collected without descending into its rows.
        if (view instanceof RecyclerView) {
            lists.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    private static void visibleTexts(View view, List<String> texts) {
        // A hidden view, or one with no visible area on screen, ends the walk for its whole
        // subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are left out; texts are listed in depth-first order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
