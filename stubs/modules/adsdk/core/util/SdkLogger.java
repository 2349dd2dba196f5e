// Stand-in for the ad SDK (modules.adsdk): its logger type.
package modules.adsdk.core.util;

public interface SdkLogger {
}
