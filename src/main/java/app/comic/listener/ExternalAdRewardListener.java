/*
 * Shows a rewarded video on the external ad screen as soon as AdState reports it ready, and closes
 * that screen when loading fails or the ad is closed. Other events, including the reward itself,
 * errors and render failures, are received but do nothing.
 */
package app.comic.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.util.ADSuyiAdUtil;

import com.store.comic.mvvm.model.bean.AdGroup;
import com.store.comic.mvvm.view.activity.ExternalAdActivity;

import app.comic.util.AdState;

public final class ExternalAdRewardListener implements AdState.AdCallback<ADSuyiRewardVodAdInfo> {
    public final ExternalAdActivity activity;

    public ExternalAdRewardListener(ExternalAdActivity externalAdActivity) {
        this.activity = externalAdActivity;
    }

    @Override
    public void onAdReady(AdGroup<ADSuyiRewardVodAdInfo> adGroup) {
        // A null group passes a null ad object on to ADSuyiAdUtil rather than skipping the call.
        ADSuyiAdUtil.showRewardVodAdConvenient(this.activity, adGroup != null ? adGroup.getAdObject() : null);
    }

    @Override
    public void onAdFailed(String str) {
        // Failure and close share the same exit, so the screen ends whether or not the ad was
        // seen.
        ExternalAdActivity.closeAd(this.activity);
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdCached(String str, AdGroup<ADSuyiRewardVodAdInfo> adGroup) {
    }

    @Override
    public void onAdComplete() {
    }

    @Override
    public void onAdClose() {
        ExternalAdActivity.closeAd(this.activity);
    }

    @Override
    public void onAdSkip() {
    }

    @Override
    public void onAdReward() {
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }

    @Override
    public void onAdError(String str) {
    }
}
