// Stands in for the ADSuyi ad SDK's splash ad. There are no ad servers here: every load fails,
// reported to the listener on the main looper.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiSplashAdListener;

public class ADSuyiSplashAd {
    private ADSuyiSplashAdListener listener;

    public ADSuyiSplashAd(Activity activity, ViewGroup container) {
    }

    public void setListener(ADSuyiSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        ADSuyiSplashAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailed(new ADSuyiError("no ad for " + posId)));
        }
    }
}
