// Stand-in for the ByteDance ad SDK: the SDK configuration (kept, not used).
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {

    private String mAppId;
    private String mAppName;

    public String getAppId() {
        return mAppId;
    }

    public String getAppName() {
        return mAppName;
    }

    /**
     * Only the app id and name are kept, while the real SDK's builder takes many more settings.
     */
    public static class Builder {
        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            mConfig.mAppId = appId;
            return this;
        }

        public Builder appName(String appName) {
            mConfig.mAppName = appName;
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
