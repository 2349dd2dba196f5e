// Stand-in for the analytics SDK (AppLog): its init configuration.
package modules.stats.applog;

import modules.stats.applog.encrypt.EncryptorFactory;
import modules.stats.applog.header.HeaderProvider;

public class AppLogConfig {
    public final String appId;
    public final String channel;
    public EncryptorFactory encryptor;
    public HeaderProvider headerProvider;
    public boolean autoTrack;
    public boolean debugMode;
    public boolean logEnabled;
    public boolean encryptEnabled;
    public String statsName;

    public AppLogConfig(String appId, String channel) {
        this.appId = appId;
        this.channel = channel;
    }
}
