// Stands in for the ADSuyi ad SDK's loaded-ad info (base type).
package cn.admobiletop.adsuyi.ad.data;

public class ADSuyiAdInfo {
}
