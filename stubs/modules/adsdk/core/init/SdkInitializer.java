// Stand-in for the ad SDK (modules.adsdk): keeps the key it is given, starts nothing.
package modules.adsdk.core.init;

import android.content.Context;

import java.util.concurrent.ExecutorService;

import modules.adsdk.core.util.SdkLogger;

public final class SdkInitializer {
    private static final SdkInitializer instance = new SdkInitializer();
    public SdkLogger logger;
    public Context appContext;
    public ExecutorService executor;
    public String key;

    public static SdkInitializer getInstance() {
        return instance;
    }

    public void init(Context context, String key) {
        this.key = key;
    }
}
