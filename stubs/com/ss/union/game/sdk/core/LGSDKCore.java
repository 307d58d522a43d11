/** Stand-in for the LG game SDK (an outside ad and sign-in service): init with a device id kept in the app's preferences. */
package com.ss.union.game.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;

import java.util.UUID;

public class LGSDKCore {
    private static int failCode;
    private static String failMessage;
    private static AppLogAbConfigGetListener abConfigListener;

    public static void init(final Context context, final LGSdkInitCallback callback) {
        final int code = failCode;
        final String message = failMessage;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (message != null) {
                    callback.onInitFailed(code, message);
                    return;
                }
                SharedPreferences prefs = context.getSharedPreferences("lg_sdk", Context.MODE_PRIVATE);
                String did = prefs.getString("did", null);
                if (did == null) {
                    did = UUID.randomUUID().toString();
                    prefs.edit().putString("did", did).apply();
                }
                String appId = context.getPackageName();
                callback.onInitSuccess(did, "CN", appId, Integer.toHexString(appId.hashCode()));
            }
        });
    }

    /** Test hook: later inits answer onInitFailed(code, message); a null message makes them succeed. */
    public static void setInitFailure(int code, String message) {
        failCode = code;
        failMessage = message;
    }

    public static void registerAbConfigGetListener(AppLogAbConfigGetListener listener) {
        abConfigListener = listener;
    }
}
