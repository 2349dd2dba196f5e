// Stand-in for the Kuaishou ad SDK (com.kwad.sdk): keeps the config, loads nothing.
package com.kwad.sdk.api;

import android.content.Context;

public final class KsAdSDK {
    public static SdkConfig config;

    public static void init(Context context, SdkConfig config) {
        KsAdSDK.config = config;
    }
}
