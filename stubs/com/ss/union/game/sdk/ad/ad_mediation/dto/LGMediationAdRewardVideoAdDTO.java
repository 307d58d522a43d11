/** Stand-in for the LG game SDK (an outside ad and sign-in service): load request for a rewarded video ad. */
package com.ss.union.game.sdk.ad.ad_mediation.dto;

import android.content.Context;

import com.ss.union.game.sdk.ad.ad_mediation.video.LGMediationAdVideoOption;

public class LGMediationAdRewardVideoAdDTO {
    public Context context;
    public String codeID;
    public boolean supDeepLink;
    public int videoPlayOrientation;
    public LGMediationAdVideoOption videoOption;
}
