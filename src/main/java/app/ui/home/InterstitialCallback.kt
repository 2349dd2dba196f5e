/*
 * Implements AdState.AdCallback for interstitial ads with every override empty. Whatever AdState
 * reports, from a ready ad to a render error, therefore ends here without effect.
 */
package app.ui.home

import app.comic.util.AdState
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo
import cn.admobiletop.adsuyi.ad.error.ADSuyiError
import com.store.comic.mvvm.model.bean.AdGroup

/**
 * The home tab interstitial's events (tab key [key]). The adapter shows the ad itself and a failed
 * ad is not retried, so the home screen has nothing to do on any of them.
 */
class InterstitialCallback(fragment: HomeFragment, key: Int) : AdState.AdCallback<ADSuyiInterstitialAd> {
    /**
     * The AdGroup passed in carries the loaded ad object, but it is not stored, so this callback
     * never keeps a reference to the ad.
     */
    override fun onAdReady(adGroup: AdGroup<ADSuyiInterstitialAd>) {}
    override fun onAdFailed(message: String) {}
    override fun onAdClick() {}
    override fun onAdShow() {}
    override fun onAdCached(posId: String, adGroup: AdGroup<ADSuyiInterstitialAd>) {}
    override fun onAdComplete() {}
    override fun onAdClose() {}
    override fun onAdSkip() {}
    override fun onAdReward() {}
    override fun onRenderFailed(info: ADSuyiNativeAdInfo, error: ADSuyiError) {}
    override fun onAdError(message: String) {}
}
