// Stands in for the ADSuyi ad SDK's native-ad info (named by render-failure callbacks only).
package cn.admobiletop.adsuyi.ad.data;

public class ADSuyiNativeAdInfo extends ADSuyiAdInfo {
}
