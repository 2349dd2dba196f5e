// Stands in for the ADSuyi ad SDK's per-load options (only video muting is set by the app).
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiExtraParams {
    public static class Builder {
        public Builder setVideoWithMute(boolean mute) {
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams();
        }
    }
}
