// Stand-in for the Pangle SDK (an ad service, not rebuilt): the SDK configuration.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    public final String appId;
    public final boolean supportMultiProcess;
    public final int coppa;

    TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.supportMultiProcess = builder.supportMultiProcess;
        this.coppa = builder.coppa;
    }

    public static class Builder {
        private String appId;
        private boolean supportMultiProcess;
        private int coppa;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public Builder coppa(int coppa) {
            this.coppa = coppa;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
