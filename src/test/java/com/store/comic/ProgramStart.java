package com.store.comic;

import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.store.comic.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.db.migration.SessionHolder;
import cn.admobiletop.adsuyi.ADSuyiSdk;
import modules.adsdk.core.init.SdkInitializer;
import modules.opensdk.api.OpenSdk;
import modules.stats.applog.AppLog;

/** The program's start (README): Robolectric creates the App from the manifest; this prints what startup did. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStart {
    @Test
    public void start() {
        App app = (App) RuntimeEnvironment.getApplication();
        System.out.println("database: " + app.getDatabasePath("qhmh.db") + " (session " + (SessionHolder.session != null) + ")");
        System.out.println("first launch: " + app.getSharedPreferences("firstData", Context.MODE_PRIVATE).getLong("firstData", 0L));
        System.out.println("analytics: initialized " + AppLog.initialized + ", channel " + AppLog.instance.config.channel);
        System.out.println("ad SDKs: kuaishou " + KsAdSDK.config.appId + ", adsuyi " + (ADSuyiSdk.getInstance().config != null)
                + ", sdk key " + SdkInitializer.getInstance().key);
        System.out.println("QQ: " + (OpenSdk.instance != null ? OpenSdk.instance.getAppId() : null) + ", WeChat api: " + (App.wxApi != null));
    }
}
