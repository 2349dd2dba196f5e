// Stand-in for the ADSuyi ad SDK (cn.admobiletop.adsuyi): its init configuration.
package cn.admobiletop.adsuyi.config;

public class ADSuyiInitConfig {
    public String appId;
    public boolean debug;
    public boolean agreePrivacyStrategy;
    public boolean canUseOaid;
    public boolean canUseWifiState;
    public boolean canUseLocation;
    public boolean canUsePhoneState;
    public boolean filterThirdQuestion;

    public static class Builder {
        private final ADSuyiInitConfig config = new ADSuyiInitConfig();

        public Builder appId(String v) {
            config.appId = v;
            return this;
        }

        public Builder debug(boolean v) {
            config.debug = v;
            return this;
        }

        public Builder agreePrivacyStrategy(boolean v) {
            config.agreePrivacyStrategy = v;
            return this;
        }

        public Builder isCanUseOaid(boolean v) {
            config.canUseOaid = v;
            return this;
        }

        public Builder isCanUseWifiState(boolean v) {
            config.canUseWifiState = v;
            return this;
        }

        public Builder isCanUseLocation(boolean v) {
            config.canUseLocation = v;
            return this;
        }

        public Builder isCanUsePhoneState(boolean v) {
            config.canUsePhoneState = v;
            return this;
        }

        public Builder filterThirdQuestion(boolean v) {
            config.filterThirdQuestion = v;
            return this;
        }

        public ADSuyiInitConfig build() {
            return config;
        }
    }
}
