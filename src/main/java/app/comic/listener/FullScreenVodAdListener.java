/*
 * Full-screen video ad callback in which every method is empty. It satisfies AdState.AdCallback
 * for ADSuyiFullScreenVodAdInfo but holds no activity and takes no action on any event, including
 * close and failure.
 */
package app.comic.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import app.binding.AdState;
import com.store.comic.mvvm.model.bean.AdGroup;

public final class FullScreenVodAdListener implements AdState.AdCallback<ADSuyiFullScreenVodAdInfo> {
    @Override // app.binding.AdState.AdCallback
    public final void onAdClick() {
    }

    /**
     * Closing the ad changes no state and starts no navigation from this listener.
     */
    @Override // app.binding.AdState.AdCallback
    public final void onAdClose() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdExposure() {
    }

    /**
     * Failure is ignored here, while SplashAdListener and ExternalAdListener leave their screens
     * on failure.
     */
    @Override // app.binding.AdState.AdCallback
    public final void onAdFailed(String str) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdGroupChanged(AdGroup<ADSuyiFullScreenVodAdInfo> adGroup) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdGroupLoaded(String str, AdGroup<ADSuyiFullScreenVodAdInfo> adGroup) {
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

    @Override // app.binding.AdState.AdCallback
    public final void onAdTimeout(String str) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }
}
