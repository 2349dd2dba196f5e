/*
 * Adapts reward-video callbacks from the ad SDK to AdState.AdCallback. Unlike the interstitial
 * listener it never shows the video; whoever receives onAdReady reads it from the filled group and
 * decides when to play it.
 */
package app.helper;

import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

import com.store.comic.mvvm.model.bean.AdGroup;

import app.comic.util.AdState;

/** Passes the SDK's reward-video events on to an AdState.AdCallback, keeping the loaded video in the group. */
public final class RewardVodAdListener implements ADSuyiRewardVodAdListener {
    private final AdState.AdCallback<ADSuyiRewardVodAdInfo> callback;
    private final AdGroup<ADSuyiRewardVodAdInfo> adGroup;

    public RewardVodAdListener(AdState.AdCallback<ADSuyiRewardVodAdInfo> callback, AdGroup<ADSuyiRewardVodAdInfo> adGroup) {
        this.callback = callback;
        this.adGroup = adGroup;
    }

    @Override
    public void onAdReceive(ADSuyiRewardVodAdInfo info) {
        // The group is filled before onAdReady, so the callback can read the video from it at
        // once.
        adGroup.setAdObject(info);
        callback.onAdReady(adGroup);
    }

    @Override
    public void onAdClose(ADSuyiRewardVodAdInfo info) {
        callback.onAdClose();
    }

    @Override
    public void onAdFailed(ADSuyiError error) {
        // Only the value of error.getError() is passed on.
        callback.onAdFailed(error.getError());
    }
}
