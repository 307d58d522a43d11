/** Stand-in for the LG game SDK (an outside ad and sign-in service): the answer to a real-name check. */
package com.ss.union.game.sdk.core.realName.callback;

public interface LGRealNameCallback {
    void onSuccess(boolean isRealNameValid, boolean isAdult);

    void onFail(int errorCode, String errorMsg);
}
