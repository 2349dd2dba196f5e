// Stands in for the ADSuyi ad SDK's interstitial listener.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiInterstitialAdListener {
    void onAdReceive(ADSuyiInterstitialAdInfo info);

    void onAdExpose(ADSuyiInterstitialAdInfo info);

    void onAdClick(ADSuyiInterstitialAdInfo info);

    void onAdClose(ADSuyiInterstitialAdInfo info);

    void onAdFailed(ADSuyiError error);
}
