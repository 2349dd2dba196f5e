// Stands in for the ADSuyi ad SDK's full-screen video listener.
package cn.admobiletop.adsuyi.ad.listener;

import cn.admobiletop.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.admobiletop.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiFullScreenVodAdListener {
    void onAdReceive(ADSuyiFullScreenVodAdInfo info);

    void onAdExpose(ADSuyiFullScreenVodAdInfo info);

    void onAdClick(ADSuyiFullScreenVodAdInfo info);

    void onAdClose(ADSuyiFullScreenVodAdInfo info);

    void onAdFailed(ADSuyiError error);
}
