/** Stand-in for the ad mediation SDK's GDT video options (part of the LG game SDK): keeps the values only. */
package com.bytedance.msdk.api;

public class GDTExtraOption {
    private final Builder values;

    private GDTExtraOption(Builder values) {
        this.values = values;
    }

    public static class Builder {
        private boolean autoPlayMuted;
        private boolean detailPageMuted;
        private boolean enableDetailPage;
        private boolean enableUserControl;
        private int maxVideoDuration;
        private int minVideoDuration;
        private int autoPlayPolicy;

        public Builder setGDTAutoPlayMuted(boolean muted) {
            autoPlayMuted = muted;
            return this;
        }

        public Builder setGDTDetailPageMuted(boolean muted) {
            detailPageMuted = muted;
            return this;
        }

        public Builder setGDTEnableDetailPage(boolean enable) {
            enableDetailPage = enable;
            return this;
        }

        public Builder setGDTEnableUserControl(boolean enable) {
            enableUserControl = enable;
            return this;
        }

        public Builder setGDTMaxVideoDuration(int seconds) {
            maxVideoDuration = seconds;
            return this;
        }

        public Builder setGDTMinVideoDuration(int seconds) {
            minVideoDuration = seconds;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            autoPlayPolicy = policy;
            return this;
        }

        public GDTExtraOption build() {
            return new GDTExtraOption(this);
        }
    }
}
