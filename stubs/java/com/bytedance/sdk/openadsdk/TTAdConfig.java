// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served by the registry): ads show nothing (every load answers "no ad"); only the members this app calls.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    private final String appId;

    private TTAdConfig(Builder b) {
        this.appId = b.appId;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) { this.appId = appId; return this; }

        public Builder appName(String appName) { return this; }

        public Builder useTextureView(boolean use) { return this; }

        public Builder allowShowNotify(boolean allow) { return this; }

        public Builder debug(boolean debug) { return this; }

        public Builder directDownloadNetworkType(int... types) { return this; }

        public Builder supportMultiProcess(boolean support) { return this; }

        public Builder needClearTaskReset(String... activities) { return this; }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
