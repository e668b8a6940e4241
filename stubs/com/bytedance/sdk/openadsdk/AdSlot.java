// Stand-in for the Pangle SDK (an ad service, not rebuilt): an ad slot: the code id and, for express banners, the accepted size in dp.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public final String codeId;
    public final float expressViewWidth;
    public final float expressViewHeight;

    AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.expressViewWidth = builder.expressViewWidth;
        this.expressViewHeight = builder.expressViewHeight;
    }

    public static class Builder {
        private String codeId;
        private float expressViewWidth;
        private float expressViewHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
