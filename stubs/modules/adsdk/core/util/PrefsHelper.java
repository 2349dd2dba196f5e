// Stand-in for the ad SDK (modules.adsdk): its context holder.
package modules.adsdk.core.util;

import android.content.Context;

public final class PrefsHelper {
    public static Context appContext;
}
