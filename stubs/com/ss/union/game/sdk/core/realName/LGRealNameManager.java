/** Stand-in for the LG game SDK (an outside ad and sign-in service): real-name check, a valid adult unless a test says otherwise. */
package com.ss.union.game.sdk.core.realName;

import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

public class LGRealNameManager {
    private LGAntiAddictionGlobalCallback antiAddictionCallback;
    private LGRealNameCallback realNameAuthCallback;
    private boolean valid = true;
    private boolean adult = true;
    private boolean failing;
    private int failCode;
    private String failMsg;

    public void setAntiAddictionGlobalCallback(LGAntiAddictionGlobalCallback callback) {
        antiAddictionCallback = callback;
    }

    public void setGlobalRealNameAuthCallback(LGRealNameCallback callback) {
        realNameAuthCallback = callback;
    }

    public void checkDeviceRealName(final LGRealNameCallback callback) {
        final boolean fail = failing;
        final int code = failCode;
        final String msg = failMsg;
        final boolean isValid = valid;
        final boolean isAdult = adult;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (fail) {
                    callback.onFail(code, msg);
                } else {
                    callback.onSuccess(isValid, isAdult);
                }
            }
        });
    }

    /** Test hook: later checks answer onSuccess(valid, adult); (true, true) restores the default. */
    public void setDeviceRealNameResult(boolean valid, boolean adult) {
        this.valid = valid;
        this.adult = adult;
        failing = false;
    }

    /** Test hook: later checks answer onFail(code, msg) until setDeviceRealNameResult. */
    public void setDeviceRealNameFailure(int code, String msg) {
        failing = true;
        failCode = code;
        failMsg = msg;
    }

    /** Test hook: the kept global callback, so a test can fire it. */
    public LGAntiAddictionGlobalCallback getAntiAddictionGlobalCallback() {
        return antiAddictionCallback;
    }

    /** Test hook: the kept global callback, so a test can fire it. */
    public LGRealNameCallback getGlobalRealNameAuthCallback() {
        return realNameAuthCallback;
    }
}
