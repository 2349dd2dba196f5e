// Stand-in for the ad SDK's loaded reward video (cn.admobiletop.adsuyi): showing it only marks it shown.
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;

public class ADSuyiRewardVodAdInfo extends ADSuyiAdInfo {
    private boolean shown;

    public void showRewardVod(Activity activity) {
        shown = true;
    }

    public boolean hasShown() {
        return shown;
    }
}
