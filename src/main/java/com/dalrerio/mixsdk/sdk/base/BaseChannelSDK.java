/*
 * Channel SDK classes extend this class. writeLog logs at debug level under the SDK's Log tag.
 * Init results pass through EagleSDK, which drops them when no listener was set.
 */
package com.dalrerio.mixsdk.sdk.base;

import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.log.Log;

/**
 * Base of the channel SDKs: the channel's init result goes to EagleSDK, which hands it to the
 * listener given to EaglePlatform.init.
 */
public abstract class BaseChannelSDK {

    public void onInitSuc() {
        EagleSDK.getInstance().onInitSuc();
    }

    public void onInitFail(String error) {
        EagleSDK.getInstance().onInitFail(error);
    }

    public void writeLog(String msg) {
        Log.d(msg);
    }
}
