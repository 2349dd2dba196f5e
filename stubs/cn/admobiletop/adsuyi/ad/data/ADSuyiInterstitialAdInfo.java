// Stands in for the ADSuyi ad SDK's loaded interstitial (the stand-in never loads one).
package cn.admobiletop.adsuyi.ad.data;

import android.app.Activity;

public class ADSuyiInterstitialAdInfo extends ADSuyiAdInfo {
    public void showInterstitial(Activity activity) {
    }
}
