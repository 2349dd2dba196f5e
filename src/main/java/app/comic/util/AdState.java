/*
 * A second AdState with its own callback set, separate from app.binding.AdState even though both
 * use the simple names AdState and AdCallback. The import decides which one a class gets.
 */
package app.comic.util;

import cn.admobiletop.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

import com.store.comic.mvvm.model.bean.AdGroup;

/** Ad events as the screens' ad listeners receive them (driven by app.helper.InterstitialAdListener). */
public final class AdState {
    public interface AdCallback<T> {
        /** The ad arrived; its object is in the group. */
        void onAdReady(AdGroup<T> adGroup);

        void onAdFailed(String message);

        void onAdClick();

        void onAdShow();

        void onAdCached(String posId, AdGroup<T> adGroup);

        void onAdComplete();

        void onAdClose();

        void onAdSkip();

        void onAdReward();

        void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error);

        /**
         * Carries only a message, as onAdFailed does.
         */
        void onAdError(String message);
    }
}
