// Stand-in for the ad SDK's reward-video listener (cn.admobiletop.adsuyi).
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiRewardVodAdListener {
    void onAdReceive(ADSuyiRewardVodAdInfo info);

    void onAdClose(ADSuyiRewardVodAdInfo info);

    void onAdFailed(ADSuyiError error);
}
