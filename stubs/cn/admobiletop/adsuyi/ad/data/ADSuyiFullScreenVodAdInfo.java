// Stands in for the ADSuyi ad SDK's loaded full-screen video (the stand-in never loads one).
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;

public class ADSuyiFullScreenVodAdInfo extends ADSuyiAdInfo {
    public void showFullScreenVod(Activity activity) {
    }
}
