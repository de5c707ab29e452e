// Stand-in for the Rong Cloud IM SDK (push part), which no registry serves: a plain stand-in, as the app calls it; no push ever arrives.
package io.rong.push.pushconfig;

/** The vendor push channels to use; there are none here, so the settings go nowhere. */
public class PushConfig {
    public static class Builder {
        public Builder setAppKey(String appKey) {
            return this;
        }

        public Builder enableHWPush(boolean enable) {
            return this;
        }

        public Builder enableVivoPush(boolean enable) {
            return this;
        }

        public Builder enableMiPush(String appId, String appKey) {
            return this;
        }

        public Builder enableMeiZuPush(String appId, String appKey) {
            return this;
        }

        public PushConfig build() {
            return new PushConfig();
        }
    }
}
