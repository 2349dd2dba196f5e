// Stand-in for the QQ open SDK (modules.opensdk): its setup step, a no-op.
package modules.opensdk.connect.utils;

import android.content.Context;

public final class SdkUtils {
    public static void setup(Context context, String appId) {
    }
}
