/*
 * Holds a process-wide interstitial flag and the event contract that AdStateAdapter drives for the
 * ad screens.
 */
package app.binding;

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import com.store.comic.mvvm.model.bean.AdGroup;

public final class AdState {
    /** Lets the next interstitial load for a user who would otherwise get none; cleared once it loads. */
    public static boolean forceShowInterstitial;

    /** The screens' side of an ad: AdStateAdapter turns the ad SDK's events into these calls. */
    public interface AdCallback<T> {
        /**
         * AdStateAdapter calls this before the load starts, so it comes ahead of every other
         * event. AdStateAdapter calls none of onAdGroupChanged, onAdSkip, onAdTimeout or
         * onRenderFailed.
         */
        void onAdRequest();

        void onAdLoaded();

        void onAdGroupLoaded(String posId, AdGroup<T> group);

        void onAdGroupChanged(AdGroup<T> group);

        void onAdExposure();

        void onAdClick();

        void onAdSkip();

        void onAdClose();

        void onAdTimeout(String message);

        void onAdFailed(String message);

        void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error);
    }
}
