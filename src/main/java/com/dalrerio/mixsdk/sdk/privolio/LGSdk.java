/*
 * Singleton channel adapter around the game SDK core. Building the instance installs global
 * callbacks: an anti-addiction trigger exits the game, a real-name result reports init success
 * only for a valid adult and failure otherwise, and remote A/B config is logged. It also registers
 * the LGExt web-dialog plugin. initSDK starts the core SDK, and on success it stores the device id
 * and runs the device real-name check, which login repeats. Payment, logout and switch-login hooks
 * do nothing here.
 */
package com.dalrerio.mixsdk.sdk.privolio;

import com.doraemon.eg.SPUtils;
import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.PayParams;
import com.dalrerio.mixsdk.sdk.UserExtraData;
import com.dalrerio.mixsdk.sdk.base.BaseChannelSDK;
import com.dalrerio.mixsdk.sdk.log.Log;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;
import com.ss.union.game.sdk.core.antiAddiction.callback.LGAntiAddictionGlobalCallback;
import com.ss.union.game.sdk.core.applog.AppLogAbConfigGetListener;
import com.ss.union.game.sdk.core.init.callback.LGSdkInitCallback;
import com.ss.union.game.sdk.core.realName.callback.LGRealNameCallback;

import org.json.JSONObject;

public class LGSdk extends BaseChannelSDK {

    /**
     * Holder idiom: the instance, and with it every callback registration in the constructor, is
     * created on the first getInstance call, once per class loader.
     */
    private static class SingleHolder {
        public static final LGSdk INSTANCE = new LGSdk();
    }

    public static LGSdk getInstance() {
        return SingleHolder.INSTANCE;
    }

    private LGSdk() {

        // 添加防沉迷全局回调
        LGSDKDevKit.getRealNameManager().setAntiAddictionGlobalCallback(new LGAntiAddictionGlobalCallback() {
            @Override
            public void onTriggerAntiAddiction(LGAntiAddictionGlobalResult result) {
                // Any anti-addiction trigger ends the game, and the result's details are not read.
                EagleSDK.getInstance().exitGame();
            }
        });


        LGSDKDevKit.getRealNameManager().setGlobalRealNameAuthCallback(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult) {
                Log.d("RealNameAuthResult onSuccess isRealNameValid : " + isRealNameValid
                        + "--isAdult = " + isAdult);
                // Only a valid real name that is also adult counts as success; a valid minor, for
                // example, goes to onInitFail.
                if (isRealNameValid && isAdult) {
                    onInitSuc();

                } else {//登录失败状态 或者继续监听登录状态

                    onInitFail("实名信息异常");

                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                Log.d(" RealNameAuth ResultonFail errorCode : " + errorCode //errorCode 出错码
                        + "--errorMsg = " + errorMsg); //errorMsg 出错信息

                onInitFail("实名失败！");
            }
        });


        // 注册 abconfig 拉取监听器
        LGSDKCore.registerAbConfigGetListener(new AppLogAbConfigGetListener() {
            @Override
            public void onRemoteAbConfigGet(boolean changed, String abConfig) {
                Log.e("ab config get. changed = " + changed + " abConfig = " + abConfig);
            }
        });

        new LGExt().init();

    }


    public void initSDK() {
        Log.e("initSDK");
        LGSDKCore.init(EagleSDK.getInstance().getContext(), new LGSdkInitCallback() {
            @Override
            public void onInitSuccess(String did, String region, String appId, String appKey) {
                Log.e("sdk init success");
                // Marks user agreement on the Eagle SDK before the real-name check, and saves the
                // device id through SPUtils under the key oha_did.
                EagleSDK.getInstance().onUserAgreed();
                SPUtils.put("oha_did", did);

                checkDeviceRealName();
            }

            @Override
            public void onInitFailed(int errorCode, String errorMessage) {
                Log.e("sdk init failed, code = " + errorCode + " message = " + errorMessage);

                // Init failure passes the core SDK's message straight to onInitFail, and the error
                // code is only logged.
                onInitFail(errorMessage);
            }
        });
    }

    public void login() {
        checkDeviceRealName();
    }

    private void checkDeviceRealName()
    {
        LGSDKDevKit.getRealNameManager().checkDeviceRealName(new LGRealNameCallback() {
            @Override
            public void onSuccess(boolean isRealNameValid, boolean isAdult) {
                writeLog("isRealNameVaild onsuc:" + isRealNameValid + ".isAdult:" + isAdult);

                // Unlike the global callback, this check calls onInitSuc only for a valid adult;
                // any other result and onFail are only logged.
                if (isRealNameValid && isAdult) {
                    onInitSuc();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                writeLog("isRealNameVaild onfail:" + errorCode + ",:" + errorMsg);
            }
        });
    }

    /**
     * Packs sid and token into a JSON string such as {"sid":"a","token":"b"}; if a put fails, the
     * error is printed and the partial JSON is still returned.
     */
    private String encodeLoginResult(String sid, String token)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("sid", sid);
            json.put("token", token);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return json.toString();
    }

    public void submitExtraData(UserExtraData params) {
        if (params != null && 1 != params.getDataType()) {
            return;
        }
    }

    public void switchLogin() {

    }

    public void pay(PayParams params) {

    }
    public String getPrePayParams() {
        JSONObject json = new JSONObject();
        try {
            json.put("", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return json.toString();
    }

    public void logout() {

    }

    public void exit() {
        // exit shows the SDK's exit dialog rather than ending the game directly.
        EagleSDK.getInstance().exitDialog();
    }
}
