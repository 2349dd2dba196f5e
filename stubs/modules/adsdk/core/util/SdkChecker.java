// Stand-in for the ad SDK (modules.adsdk): every device is supported.
package modules.adsdk.core.util;

import android.content.Context;

public final class SdkChecker {
    public static boolean isSupported(Context context) {
        return true;
    }
}
