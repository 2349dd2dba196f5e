/*
 * Interstitial ad callback for the reading screen. Only onAdFailed has a body, and it only checks
 * that the activity reference is not null; it changes no state and starts no navigation. All other
 * events, including close, are ignored.
 */
package app.comic.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import app.binding.AdState;
import com.store.comic.mvvm.model.bean.AdGroup;
import com.store.comic.mvvm.view.activity.ComicReadActivityV2;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class InterstitialAdListener implements AdState.AdCallback<ADSuyiInterstitialAdInfo> {
    /**
     * Used only by the null check in onAdFailed.
     */
    public final ComicReadActivityV2 activity;

    public InterstitialAdListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdClick() {
    }

    /**
     * Closing takes no action here, while ExternalAdListener leaves its activity on close.
     */
    @Override // app.binding.AdState.AdCallback
    public final void onAdClose() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdExposure() {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onAdFailed(String str) {
        ComicReadActivityV2 activity2 = this.activity;
        // A null activity throws NullPointerException here; otherwise the method returns with no
        // effect.
        Objects.requireNonNull(activity2);
        Intrinsics.checkNotNullParameter(activity2, "activity");
        Intrinsics.checkNotNullParameter(activity2, "activity");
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

    @Override // app.binding.AdState.AdCallback
    public final void onAdTimeout(String str) {
    }

    @Override // app.binding.AdState.AdCallback
    public final void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }
}
