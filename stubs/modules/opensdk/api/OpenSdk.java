// Stand-in for the QQ open SDK (modules.opensdk): one instance per app id; always available.
package modules.opensdk.api;

import android.content.Context;

public class OpenSdk {
    public static OpenSdk instance;
    private final String appId;

    public OpenSdk(String appId, Context context) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public void release() {
    }

    public static boolean isAvailable(Context context, String appId) {
        return true;
    }
}
