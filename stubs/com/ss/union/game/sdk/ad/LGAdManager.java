/** Stand-in for the LG game SDK (an outside ad and sign-in service): every load with a code id succeeds. */
package com.ss.union.game.sdk.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.ad.ad_mediation.LGMediationAdService;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdFullScreenVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.dto.LGMediationAdRewardVideoAdDTO;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdFullScreenVideoAd;
import com.ss.union.game.sdk.ad.ad_mediation.type.LGMediationAdRewardVideoAd;

public class LGAdManager {
    private static final LGMediationAdService SERVICE = new LGMediationAdService() {
        // The activity and the DTO's other fields are ignored, and no ad is fetched over the
        // network, unlike the real SDK; load and cached both fire in one task posted to the main
        // looper.
        @Override
        public void loadRewardVideoAd(Activity activity, LGMediationAdRewardVideoAdDTO dto,
                                      final MediationRewardVideoAdListener listener) {
            final boolean noCode = dto == null || dto.codeID == null || dto.codeID.isEmpty();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (noCode) {
                        listener.onError(-1, "codeID is empty");
                        return;
                    }
                    LGMediationAdRewardVideoAd ad = new LGMediationAdRewardVideoAd();
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached(ad);
                }
            });
        }

        // As with rewarded loads, nothing is fetched and only an empty code id fails.
        @Override
        public void loadFullScreenVideoAd(Activity activity, LGMediationAdFullScreenVideoAdDTO dto,
                                          final MediationFullScreenVideoAdListener listener) {
            final boolean noCode = dto == null || dto.codeID == null || dto.codeID.isEmpty();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (noCode) {
                        listener.onError(-1, "codeID is empty");
                        return;
                    }
                    LGMediationAdFullScreenVideoAd ad = new LGMediationAdFullScreenVideoAd();
                    listener.onFullVideoAdLoad(ad);
                    listener.onFullVideoCached(ad);
                }
            });
        }
    };

    public static LGMediationAdService getMediationAdService() {
        return SERVICE;
    }
}
