// Stand-in for the ad SDK's helpers (cn.admobiletop.adsuyi.util).
package cn.admobiletop.adsuyi.util;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;

public final class ADSuyiAdUtil {
    /** Shows the video unless there is none or it was shown already. */
    public static void showRewardVodAdConvenient(Activity activity, ADSuyiRewardVodAdInfo info) {
        if (info != null && !info.hasShown()) {
            info.showRewardVod(activity);
        }
    }
}
