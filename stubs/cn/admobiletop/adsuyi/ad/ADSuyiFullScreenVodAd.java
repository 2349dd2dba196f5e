// Stands in for the ADSuyi ad SDK's full-screen video ad. There are no ad servers here: every load
// fails, reported to the listener on the main looper.
package cn.admobiletop.adsuyi.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

public class ADSuyiFullScreenVodAd {
    private ADSuyiFullScreenVodAdListener listener;

    public ADSuyiFullScreenVodAd(Activity activity) {
    }

    public void setListener(ADSuyiFullScreenVodAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String posId) {
        ADSuyiFullScreenVodAdListener target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailed(new ADSuyiError("no ad for " + posId)));
        }
    }
}
