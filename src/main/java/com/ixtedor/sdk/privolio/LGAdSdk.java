/*
 * Provides a video-only ad back end: init reports success at once, and createAd builds a
 * full-screen or a rewarded video wrapper, chosen by the VIDEO_TYPE config value.
 */
package com.ixtedor.sdk.privolio;

import android.app.Activity;

import com.mix.app.Config;
import com.ixtedor.sdk.AdSDK;
import com.ixtedor.sdk.ad.IAd;
import com.ixtedor.sdk.base.BaseAdSDK;
import com.ixtedor.sdk.base.ISDKListener;

import java.util.Map;

public class LGAdSdk extends BaseAdSDK {

    @Override
    public AdSDK.AdType[] getSupportAdType() {
        return new AdSDK.AdType[] {AdSDK.AdType.VIDEO};
    }

    @Override
    public void init(Activity activity, Map<String, String> params, ISDKListener listener) {
        listener.onSuccess();
    }

    @Override
    public IAd createAd(AdSDK.AdType type, String spaceId) {
        switch (type) {
            case VIDEO:
                if (Config.getConfig().getInt("VIDEO_TYPE") == 0) {//0是全屏，其他是普通激励
                    // pid is inherited from BaseAdSDK and is passed on together with the slot id.
                    return new LGFullVideoAd(pid, spaceId);
                }
                return new LGVideoAd(pid, spaceId);
            default:
                // Only VIDEO is supported; any other type returns null.
                return null;
        }
    }
}
