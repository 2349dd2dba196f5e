/*
 * Turns each kind of pay answer into a screen. Web pages go to WebViewActivity through
 * ActivityRouter, pay links go to whichever app claims them through the held Activity, and mini
 * program requests go to the API returned by App.getWxApi. handlePayForm reuses handlePayHtml, so
 * both end in the same web page.
 */
package com.app.main.mvp.ui.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import com.store.comic.app.App;
import com.store.comic.mvvm.view.activity.WebViewActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

import java.nio.charset.StandardCharsets;

import app.prefs.json.ActivityRouter;

/** Opens what order/pay answered, by pay type. */
public class PayHandler {
    private final Activity activity;

    public PayHandler(Activity activity) {
        this.activity = activity;
    }

    /** WeChat H5 pay: the page opens in the app's web page. */
    public void handlePayHtml(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityRouter.open(WebViewActivity.class, bundle);
    }

    /** A pay form: HTML markup is shown in the web page as a data URL, a link as itself. */
    public void handlePayForm(String form) {
        boolean markup = form.trim().startsWith("<");
        // Trimming only decides the branch; the untrimmed form is what gets encoded. NO_WRAP keeps
        // line breaks out of the Base64 text, so the data URL stays one unbroken string.
        handlePayHtml(markup ? "data:text/html;base64,"
                + Base64.encodeToString(form.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) : form);
    }

    /** A pay link (alipays: or https:) opens in the app that handles it. */
    public void handlePayUrl(String url) {
        try {
            // When no app handles the link, ActivityNotFoundException is swallowed and nothing
            // opens.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }

    /** Opens the WeChat mini program miniAppId at path; the item id and pay type go in its query. */
    public void launchMiniProgram(String id, String type, String miniAppId, String path) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniAppId;
        // A null path becomes an empty one, so the request path is only the query, such as
        // ?id=5&type=11. With pages/pay it becomes pages/pay?id=5&type=11, and both values are
        // URL-encoded.
        req.path = Uri.parse(path != null ? path : "").buildUpon()
                .appendQueryParameter("id", id).appendQueryParameter("type", type).build().toString();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        App.getWxApi(activity).sendReq(req);
    }
}
