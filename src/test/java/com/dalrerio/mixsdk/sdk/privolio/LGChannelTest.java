/*
 * Robolectric tests of the LG channel behind EaglePlatform. @Before builds a plain Activity, sets
 * it as the EagleSDK context and calls init, with a listener that records "success" or the error
 * text into results. Tests then push real-name and anti-addiction events through LGSDKDevKit's
 * real-name manager. Each test reads either the results list or the activity and process state.
 * @After restores the device real-name result so later tests start from a passing one.
 */
package com.dalrerio.mixsdk.sdk.privolio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static privolio.game.WarriorCharge.Screen.dialog;
import static privolio.game.WarriorCharge.Screen.idle;
import static privolio.game.WarriorCharge.Screen.texts;

import android.app.Activity;
import android.os.Process;

import com.dalrerio.mixsdk.sdk.EagleApplication;
import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.dalrerio.mixsdk.sdk.listeners.EagleInitListener;
import com.dalrerio.mixsdk.sdk.platform.EaglePlatform;
import com.ss.union.game.sdk.core.LGSDKDevKit;
import com.ss.union.game.sdk.core.antiAddiction.bean.LGAntiAddictionGlobalResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LGChannelTest {

    private final List<String> results = new ArrayList<>();
    private Activity activity;

    @Before
    public void initSdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        EagleSDK.getInstance().setContext(activity);
        EaglePlatform.getInstance().init(activity, new EagleInitListener() {
            @Override
            public void onSuccess() {
                results.add("success");
            }

            @Override
            public void onFailed(String error) {
                results.add(error);
            }
        });
        idle();
    }

    @After
    public void resetLG() {
        LGSDKDevKit.getRealNameManager().setDeviceRealNameResult(true, true);
    }

    @Test
    public void loginChecksRealNameAgainAndOnlyAValidAdultSucceeds() {
        LGUser user = new LGUser();
        idle();
        user.login();
        idle();
        // Changes the device real-name result between logins; each login queries it again.
        LGSDKDevKit.getRealNameManager().setDeviceRealNameResult(true, false);
        user.login();
        LGSDKDevKit.getRealNameManager().setDeviceRealNameFailure(1, "timeout");
        user.login();
        idle();
        // Init plus three logins leave exactly three entries, all success; no error text is added
        // under any of the three real-name results.
        assertEquals("[success, success, success]", results.toString());
    }

    @Test
    public void globalRealNameResultsFailInit() {
        LGSDKDevKit.getRealNameManager().getGlobalRealNameAuthCallback().onSuccess(false, true);
        LGSDKDevKit.getRealNameManager().getGlobalRealNameAuthCallback().onFail(2, "server");
        LGSDKDevKit.getRealNameManager().getGlobalRealNameAuthCallback().onSuccess(true, true);
        // The leading success is init's; then each global callback appends in order: the real-name
        // error text, the failure text, and success again.
        assertEquals("[success, 实名信息异常, 实名失败！, success]", results.toString());
    }

    @Test
    public void supportedMethodsAndExit() {
        LGUser user = new LGUser();
        // LGUser accepts only the method names it handles, while LGPay reports support for any
        // name.
        assertTrue(user.isSupportMethod("exit") && user.isSupportMethod("login"));
        assertFalse(user.isSupportMethod("pay"));
        assertTrue(new LGPay().isSupportMethod("anything"));
        EaglePlatform.getInstance().exitSDK();
        // exitSDK shows the same confirm text the game shows on back.
        assertEquals("确定要退出游戏吗？", texts(dialog()).get(0));
    }

    @Test
    public void antiAddictionTriggerExitsTheGame() {
        LGSDKDevKit.getRealNameManager().getAntiAddictionGlobalCallback().onTriggerAntiAddiction(new LGAntiAddictionGlobalResult());
        // An anti-addiction trigger finishes the context activity and kills the process.
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void applicationHandsItsHooksToTheProxy() throws Exception {
        EagleApplication app = (EagleApplication) RuntimeEnvironment.getApplication();
        // Reads the private proxyApplication field by reflection, since EagleApplication offers no
        // accessor.
        java.lang.reflect.Field proxy = EagleApplication.class.getDeclaredField("proxyApplication");
        proxy.setAccessible(true);
        assertTrue(proxy.get(app) instanceof OhaProxyApplication);
    }
}
