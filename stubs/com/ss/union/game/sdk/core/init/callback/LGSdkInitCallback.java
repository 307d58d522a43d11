/** Stand-in for the LG game SDK (an outside ad and sign-in service): the answer to LGSDKCore.init. */
package com.ss.union.game.sdk.core.init.callback;

public interface LGSdkInitCallback {
    void onInitSuccess(String did, String region, String appId, String appKey);

    void onInitFailed(int errorCode, String errorMessage);
}
