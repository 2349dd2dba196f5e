/*
 * Receives interstitial ad events from AdState for the search screen and ignores all of them,
 * since every callback body is empty; loading, showing, closing or failing an ad has no effect
 * here.
 */
package app.comic.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import com.store.comic.mvvm.model.bean.AdGroup;
import com.store.comic.mvvm.view.activity.SearchActivity;

import app.comic.util.AdState;

public final class SearchAdListener implements AdState.AdCallback<ADSuyiInterstitialAdInfo> {
    /**
     * Final and set in the constructor, which ties this listener to one search screen for its
     * lifetime.
     */
    public final SearchActivity activity;

    public SearchAdListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void onAdReady(AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onAdFailed(String str) {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdCached(String str, AdGroup<ADSuyiInterstitialAdInfo> adGroup) {
    }

    @Override
    public void onAdComplete() {
    }

    @Override
    public void onAdClose() {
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
