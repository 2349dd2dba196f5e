// Stand-in for the ad SDK (modules.adsdk): its version constant.
package modules.adsdk.core.util;

public final class LoginConstants {
    public static int version;
}
