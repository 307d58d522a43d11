/** Stand-in for the LG game SDK (an outside ad and sign-in service): video ad options, values kept only. */
package com.ss.union.game.sdk.ad.ad_mediation.video;

import com.bytedance.msdk.api.GDTExtraOption;

public class LGMediationAdVideoOption {
    private final Builder values;

    private LGMediationAdVideoOption(Builder values) {
        this.values = values;
    }

    public static class Builder {
        private boolean muted;
        private float adMobAppVolume;
        private GDTExtraOption gdtExtraOption;

        public Builder setMuted(boolean muted) {
            this.muted = muted;
            return this;
        }

        public Builder setAdMobAppVolume(float volume) {
            adMobAppVolume = volume;
            return this;
        }

        public Builder setGDTExtraOption(GDTExtraOption option) {
            gdtExtraOption = option;
            return this;
        }

        public LGMediationAdVideoOption build() {
            return new LGMediationAdVideoOption(this);
        }
    }
}
