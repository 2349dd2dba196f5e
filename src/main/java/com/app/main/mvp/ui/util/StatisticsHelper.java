/*
 * Builds JSON parameter objects for pay and page events, passes them through
 * JsonCodec.addCommonParams and hands the result to EventTracker.
 */
package com.app.main.mvp.ui.util;

import com.analytics.track.EventTracker;
import com.store.comic.mvvm.model.bean.PayItem;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.prefs.json.JsonCodec;

/** Analytics events, with the common parameters added. */
public final class StatisticsHelper {
    /** A paid order: the item, the screen that led to it, the comic and the pay type. */
    public static void reportPay(PayItem item, String form, String comicId, String payType) {
        JSONObject json = new JSONObject();
        // put throws only on a null key or a non-finite number, which literal keys and string
        // values rule out, so the catch only meets the checked exception.
        try {
            // A null item still reports the event, with the id and price sent as empty strings.
            json.put("id", item != null ? item.getId() : "");
            json.put("price", item != null ? item.getPrice() : "");
            json.put("form", form);
            json.put("comicId", comicId);
            json.put("payType", payType);
        } catch (JSONException ignored) {
        }
        EventTracker.instance.track("paySuccess", JsonCodec.addCommonParams(json));
    }

    public static void report(String event) {
        EventTracker.instance.track(event, JsonCodec.addCommonParams(new JSONObject()));
    }

    public static void trackPage(String event, Map<String, String> params) {
        // Each map entry becomes a top-level JSON field before the common parameters are added.
        EventTracker.instance.track(event, JsonCodec.addCommonParams(new JSONObject(params)));
    }
}
