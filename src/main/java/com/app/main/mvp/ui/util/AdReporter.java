/*
 * Sends an adClick event through EventTracker with the ad id, the position and the comic id plus
 * the common parameters. When the ad has a link, it then opens that link in WebViewActivity
 * through ActivityRouter.
 */
package com.app.main.mvp.ui.util;

import android.os.Bundle;

import com.analytics.track.EventTracker;
import com.store.comic.mvvm.model.bean.AD;
import com.store.comic.mvvm.view.activity.WebViewActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.json.ActivityRouter;
import app.prefs.json.JsonCodec;

public final class AdReporter {
    /** Reports the click on an ad at this position (and comic), then opens the ad's page. */
    public static void reportAdClick(AD ad, String position, String comicId) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", ad.getId());
            json.put("position", position);
            json.put("comicId", comicId);
        } catch (JSONException ignored) {
        }
        EventTracker.instance.track("adClick", JsonCodec.addCommonParams(json));
        String url = ad.getUrl();
        // A null or empty URL still counts as a click; only opening the page is skipped.
        if (url != null && !url.isEmpty()) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            ActivityRouter.open(WebViewActivity.class, bundle);
        }
    }
}
