/*
 * Adapts the ad SDK's interstitial callbacks to AdState.AdCallback and shows the ad itself as soon
 * as it loads. On receive the order is: store the ad in the group, announce onAdReady, then show
 * it on the activity given at construction. Expose, click, close and failure each map one-to-one
 * to a callback method.
 */
package app.helper;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.store.comic.mvvm.model.bean.AdGroup;

import app.comic.util.AdState;

/**
 * Drives a screen's AdState.AdCallback from an interstitial load: a received ad goes into the
 * group, is announced with onAdReady and shown here (the callbacks don't show it).
 */
public final class InterstitialAdListener<T> implements ADSuyiInterstitialAdListener {
    private final AdState.AdCallback<T> callback;
    private final AdGroup<T> adGroup;
    private final Activity activity;

    public InterstitialAdListener(AdState.AdCallback<T> callback, AdGroup<T> adGroup, Activity activity) {
        this.callback = callback;
        this.adGroup = adGroup;
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onAdReceive(ADSuyiInterstitialAdInfo info) {
        // Unchecked cast: T has to be the interstitial info type, or a ClassCastException appears
        // later wherever the group's object is read as T.
        adGroup.setAdObject((T) info);
        callback.onAdReady(adGroup);
        // A finishing activity can no longer host the ad, so it is not shown, though onAdReady has
        // already been called.
        if (!activity.isFinishing()) {
            info.showInterstitial(activity);
        }
    }

    @Override
    public void onAdExpose(ADSuyiInterstitialAdInfo info) {
        callback.onAdShow();
    }

    @Override
    public void onAdClick(ADSuyiInterstitialAdInfo info) {
        callback.onAdClick();
    }

    @Override
    public void onAdClose(ADSuyiInterstitialAdInfo info) {
        callback.onAdClose();
    }

    @Override
    public void onAdFailed(ADSuyiError error) {
        // The callback gets error.getError(), not the error object itself.
        callback.onAdFailed(error.getError());
    }
}
