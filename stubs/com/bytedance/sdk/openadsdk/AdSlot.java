// Stand-in for the csj ad SDK, which no registry serves: only what app.ad.CSJAd calls.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    final String codeId;
    final float expressWidthDp, expressHeightDp;

    AdSlot(Builder b) {
        codeId = b.codeId;
        expressWidthDp = b.expressWidthDp;
        expressHeightDp = b.expressHeightDp;
    }

    boolean hasNoCodeId() {
        return codeId == null || codeId.isEmpty();
    }

    public static class Builder {
        private String codeId;
        private float expressWidthDp, expressHeightDp;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        /**
         * In this stub the setters other than setCodeId and setExpressViewAcceptedSize ignore
         * their arguments; the real builder records them on the slot.
         */
        public Builder setUserID(String userId) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setAdLoadType(TTAdLoadType type) { return this; }
        public Builder setOrientation(int orientation) { return this; }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            expressWidthDp = widthDp;
            expressHeightDp = heightDp;
            return this;
        }

        public AdSlot build() { return new AdSlot(this); }
    }
}
