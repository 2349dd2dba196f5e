/*
 * Checks what App.onCreate set up when Robolectric created the application: database and session,
 * the stored first-launch time, analytics and ad SDK configuration, the WeChat and QQ handles, the
 * component factory and tracking of the current activity. A second onCreate must keep the
 * first-launch time.
 */
package com.store.comic.app;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AppLifecycleCallbacks;
import app.db.migration.SessionHolder;
import cn.admobiletop.adsuyi.ADSuyiSdk;
import modules.adsdk.core.init.SdkInitializer;
import modules.app.core.common.log.stats.AppLogger;
import modules.stats.applog.AppLog;
import modules.ui.base.component.factory.ComponentFactory;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startOpensDatabaseKeepsFirstLaunchAndSetsUpSdks() throws Exception {
        // Robolectric created the App from the manifest before the test, so its onCreate already
        // ran.
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.instance);
        assertTrue(app.getDatabasePath("qhmh.db").exists());
        assertNotNull(SessionHolder.session);
        long first = app.getSharedPreferences("firstData", Context.MODE_PRIVATE).getLong("firstData", 0L);
        assertTrue(first > 0);

        // A 5 ms pause, so a newly written timestamp could not equal the first.
        Thread.sleep(5);
        app.onCreate();
        assertEquals(first, app.getSharedPreferences("firstData", Context.MODE_PRIVATE).getLong("firstData", 0L));
        // The analytics header carries the same first_time.
        assertEquals(first, AppLog.instance.header.get("first_time"));

        assertTrue(AppLog.initialized);
        assertEquals("official-Comic", AppLog.instance.config.channel);
        assertEquals("YOUR_KS_APP_ID", KsAdSDK.config.appId);
        assertTrue(ADSuyiSdk.getInstance().config.agreePrivacyStrategy);
        assertEquals("YOUR_SDK_KEY", SdkInitializer.getInstance().key);
        assertSame(AppLogger.instance, SdkInitializer.getInstance().logger);
        assertNotNull(App.wxApi);
        assertNotNull(App.tencent);
        assertSame(ContextComponentFactory.INSTANCE, ComponentFactory.factory);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // current refers to the activity built here and is cleared once it is destroyed.
        assertSame(controller.get(), AppLifecycleCallbacks.current.get());
        controller.pause().stop().destroy();
        assertNull(AppLifecycleCallbacks.current);
    }
}
