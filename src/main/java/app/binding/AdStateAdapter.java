/*
 * Loads one interstitial or full-screen video ad for a position id and relays the SDK's listener
 * calls to an AdState.AdCallback. Each load gets its own adapter, and so its own AdGroup, bound to
 * one activity, posId and callback. On receipt, received stores the ad, announces it and reports
 * whether the activity can still show it. Exposure, click, close and failure are passed on the
 * same way whatever the kind of ad.
 */
package app.binding;

import android.app.Activity;

import cn.admobiletop.adsuyi.ad.ADSuyiFullScreenVodAd;
import cn.admobiletop.adsuyi.ad.ADSuyiInterstitialAd;
import cn.admobiletop.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.admobiletop.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;
import cn.admobiletop.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.store.comic.mvvm.model.bean.AdGroup;

/**
 * Drives an AdState.AdCallback from an ad load: a received ad goes into the group, is announced
 * with onAdLoaded and onAdGroupLoaded, and is shown here (the callbacks don't show it).
 */
public final class AdStateAdapter<T> implements ADSuyiInterstitialAdListener, ADSuyiFullScreenVodAdListener {
    private final Activity activity;
    private final String posId;
    private final AdState.AdCallback<T> callback;
    private final AdGroup<T> group = new AdGroup<>();

    /**
     * Private, so only the two load methods build adapters; that is what ties T to the kind of ad
     * the SDK will hand back.
     */
    private AdStateAdapter(Activity activity, String posId, AdState.AdCallback<T> callback) {
        this.activity = activity;
        this.posId = posId;
        this.callback = callback;
    }

    public static void loadInterstitial(Activity activity, String posId, AdState.AdCallback<ADSuyiInterstitialAdInfo> callback) {
        ADSuyiInterstitialAd ad = new ADSuyiInterstitialAd(activity);
        ad.setListener(new AdStateAdapter<>(activity, posId, callback));
        // Signalled before loadAd, so the screen hears of the request ahead of any receipt or
        // failure the SDK reports.
        callback.onAdRequest();
        ad.loadAd(posId);
    }

    public static void loadFullScreenVod(Activity activity, String posId, AdState.AdCallback<ADSuyiFullScreenVodAdInfo> callback) {
        ADSuyiFullScreenVodAd ad = new ADSuyiFullScreenVodAd(activity);
        ad.setListener(new AdStateAdapter<>(activity, posId, callback));
        callback.onAdRequest();
        ad.loadAd(posId);
    }

    @Override
    public void onAdReceive(ADSuyiInterstitialAdInfo info) {
        if (received(info)) {
            info.showInterstitial(activity);
        }
    }

    @Override
    public void onAdReceive(ADSuyiFullScreenVodAdInfo info) {
        if (received(info)) {
            info.showFullScreenVod(activity);
        }
    }

    /** True when the screen is still there to show the ad. */
    @SuppressWarnings("unchecked")
    private boolean received(Object info) {
        // The unchecked cast holds because the load method fixed T to this same ad info type. The
        // group is filled before the callbacks run, so they can read the ad from it.
        group.setAdObject((T) info);
        callback.onAdLoaded();
        callback.onAdGroupLoaded(posId, group);
        // A finishing activity still gets the ad announced, but the ad is not shown.
        return !activity.isFinishing();
    }

    @Override
    public void onAdExpose(ADSuyiInterstitialAdInfo info) {
        callback.onAdExposure();
    }

    @Override
    public void onAdExpose(ADSuyiFullScreenVodAdInfo info) {
        callback.onAdExposure();
    }

    @Override
    public void onAdClick(ADSuyiInterstitialAdInfo info) {
        callback.onAdClick();
    }

    @Override
    public void onAdClick(ADSuyiFullScreenVodAdInfo info) {
        callback.onAdClick();
    }

    @Override
    public void onAdClose(ADSuyiInterstitialAdInfo info) {
        callback.onAdClose();
    }

    @Override
    public void onAdClose(ADSuyiFullScreenVodAdInfo info) {
        callback.onAdClose();
    }

    @Override
    public void onAdFailed(ADSuyiError error) {
        // Only the SDK error's message text reaches the screen.
        callback.onAdFailed(error.getError());
    }
}
