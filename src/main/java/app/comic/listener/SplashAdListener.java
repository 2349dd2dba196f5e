/*
 * Splash ad callback for the rotating splash screen. When the ad closes or fails, it calls
 * navigateNext on the activity. Every other event is ignored, so a timeout, skip or render failure
 * does not navigate from here.
 */
package app.comic.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import app.binding.AdState;
import com.store.comic.mvvm.model.bean.AdGroup;
import com.store.comic.mvvm.view.activity.SplashRotationV2Activity;

public final class SplashAdListener implements AdState.AdCallback<ADSuyiAdInfo> {
    public final SplashRotationV2Activity activity;

    public SplashAdListener(SplashRotationV2Activity splashRotationV2Activity) {
        this.activity = splashRotationV2Activity;
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdClick() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdClose() {
        // Close and failure lead to the same next step, so the splash screen moves on whether or
        // not the ad was shown.
        SplashRotationV2Activity.navigateNext(this.activity);
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdExposure() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdFailed(String str) {
        SplashRotationV2Activity.navigateNext(this.activity);
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdGroupChanged(AdGroup<ADSuyiAdInfo> adGroup) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdGroupLoaded(String str, AdGroup<ADSuyiAdInfo> adGroup) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdLoaded() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdRequest() {
    }

    /**
     * A skip takes no action here; only onAdClose and onAdFailed move the screen on from this
     * listener.
     */
    @Override // app.binding.AdState.AdCallback
    public final void onAdSkip() {
    }

    /**
     * A timeout is ignored as well, so navigation still waits on a close or failure callback.
     */
    @Override // app.binding.AdState.AdCallback
    public final void onAdTimeout(String str) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }
}
