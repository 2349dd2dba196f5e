// Stand-in for the ADSuyi ad SDK (cn.admobiletop.adsuyi): keeps the config, loads nothing.
package cn.admobiletop.adsuyi;

import android.content.Context;

import cn.admobiletop.adsuyi.config.ADSuyiInitConfig;

public final class ADSuyiSdk {
    private static final ADSuyiSdk instance = new ADSuyiSdk();
    public ADSuyiInitConfig config;

    public static ADSuyiSdk getInstance() {
        return instance;
    }

    public void init(Context context, ADSuyiInitConfig config) {
        this.config = config;
    }
}
