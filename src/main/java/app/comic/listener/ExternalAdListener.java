/*
 * Interstitial ad callback for ExternalAdActivity. Only ad close and ad failure do anything: both
 * set backAllowed and then call onBackPressed, so the activity leaves after the ad either way.
 * Every other event, including a timeout or a render failure, is ignored.
 */
package app.comic.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import app.binding.AdState;
import com.store.comic.mvvm.model.bean.AdGroup;
import com.store.comic.mvvm.view.activity.ExternalAdActivity;

public final class ExternalAdListener implements AdState.AdCallback<ADSuyiInterstitialAdInfo> {
    public final ExternalAdActivity activity;

    public ExternalAdListener(ExternalAdActivity externalAdActivity) {
        this.activity = externalAdActivity;
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdClick() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdClose() {
        // Set before onBackPressed so the flag is already true when the back handling runs.
        this.activity.backAllowed = true;
        this.activity.onBackPressed();
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdExposure() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdFailed(String str) {
        // A failed ad takes the same exit as a closed one, so the screen is left even when no ad
        // was shown.
        this.activity.backAllowed = true;
        this.activity.onBackPressed();
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdGroupChanged(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdGroupLoaded(String str, AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdLoaded() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdRequest() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdSkip() {
    }

    /**
     * A timeout takes no action in this listener; only close or failure lead to onBackPressed.
     */
    @Override // app.binding.AdState.AdCallback
    public final void onAdTimeout(String str) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }
}
