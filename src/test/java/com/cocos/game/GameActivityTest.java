/*
 * Robolectric tests that start GameActivity and drive it through the static JSHelper entry points
 * the game's scripts call. They then check three kinds of result: the scripts sent back to JS, the
 * dialogs shown, and whether the activity finished and the process was killed. Script output is
 * checked as a window: scriptCount() is read before an action and scriptsSince() after it, so
 * scripts sent during startup do not enter the assertion. The @After hook puts the LGSDKCore init
 * failure and the real-name result back to their passing values, so a failure set in one test does
 * not reach the next.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static privolio.game.WarriorCharge.Screen.dialog;
import static privolio.game.WarriorCharge.Screen.idle;
import static privolio.game.WarriorCharge.Screen.scriptCount;
import static privolio.game.WarriorCharge.Screen.scriptsSince;
import static privolio.game.WarriorCharge.Screen.tap;
import static privolio.game.WarriorCharge.Screen.texts;

import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalrerio.cocos.game.JSHelper;
import com.dalrerio.mixsdk.sdk.EagleSDK;
import com.doraemon.eg.SPUtils;
import com.ss.union.game.sdk.core.LGSDKCore;
import com.ss.union.game.sdk.core.LGSDKDevKit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * setup() takes the activity through create, start and resume, and idle() runs before any
     * check; the init state asserted below (stored device id, visible splash) is read only after
     * both.
     */
    private GameActivity start() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Undoes setInitFailure and setDeviceRealNameResult changes made by the tests below; code 0
     * with a null message is the value the tests use for a passing init.
     */
    @After
    public void resetLG() {
        LGSDKCore.setInitFailure(0, null);
        LGSDKDevKit.getRealNameManager().setDeviceRealNameResult(true, true);
    }

    @Test
    public void initStoresDeviceIdAndCheckSDKStateSendsItOnceWithSplashHidden() {
        GameActivity activity = start();
        String did = SPUtils.getString("oha_did", "");
        assertFalse(did.isEmpty());
        assertEquals(activity, EagleSDK.getInstance().getContext());
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Takes the last child of the content view, which is drawn above the game's own layout;
        // the test treats that child as the splash.
        View splash = content.getChildAt(content.getChildCount() - 1);
        assertEquals(View.VISIBLE, splash.getVisibility());

        int before = scriptCount();
        JSHelper.checkSDKState();
        idle();
        // Exactly one script proves checkSDKState reports once, and the device id stored under
        // oha_did at init is its second argument.
        assertEquals(Arrays.asList("window.LoadScene.callbackJs('APP_AD_VEDIO_Init_SUCCESS','" + did + "')"), scriptsSince(before));
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void initFailureOffersExitAndRetry() {
        LGSDKCore.setInitFailure(-2, "网络异常");
        GameActivity activity = start();
        // The failure message comes first, then the exit and retry buttons, in that order.
        assertEquals(Arrays.asList("网络异常", "退出", "重试"), texts(dialog()));
        int before = scriptCount();
        // checkSDKState is called while init is still failed; the assertion after the retry shows
        // that this call and the retry together send one script, not two.
        JSHelper.checkSDKState();
        idle();

        LGSDKCore.setInitFailure(0, null);
        tap(dialog(), "重试");
        assertEquals(1, scriptsSince(before).size());

        // A global real-name result delivered after init replaces the dialog with the real-name
        // error text; choosing exit then finishes the activity and kills the process.
        LGSDKDevKit.getRealNameManager().getGlobalRealNameAuthCallback().onSuccess(true, false);
        assertEquals("实名信息异常", texts(dialog()).get(0));
        tap(dialog(), "退出");
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void rewardVideoPlaysAndReportsToJs() {
        start();
        int before = scriptCount();
        JSHelper.showRewardVideo();
        idle();
        JSHelper.showVideo();
        idle();
        List<String> play = Arrays.asList("window.adVideoAndroid.callbackJs('APP_AD_VEDIO_ON_SHOW','')",
                "window.adVideoAndroid.callbackJs('APP_AD_VEDIO_PLAY_FINISH','')",
                "window.adVideoAndroid.callbackJs('APP_AD_VEDIO_CLOSE','')");
        // showRewardVideo and showVideo each send the same three scripts in order (show, play
        // finish, close), so the first three and the next three entries must match one list.
        assertEquals(play, scriptsSince(before).subList(0, 3));
        assertEquals(play, scriptsSince(before).subList(3, 6));

        // Writes into the shared SDK params map; with an empty reward space id the call fails at
        // once with a single error script and no show or finish.
        EagleSDK.getInstance().getSDKParams().put("oha_v_spaceId", "");
        before = scriptCount();
        JSHelper.showRewardVideo();
        idle();
        assertEquals(Arrays.asList("window.adVideoAndroid.callbackJs('APP_AD_VEDIO_ERROR','codeID is empty')"), scriptsSince(before));
    }

    @Test
    public void fullVideoPlaysThroughTheFullScreenAd() {
        start();
        int before = scriptCount();
        JSHelper.showFullVideo();
        idle();
        // Unlike the reward video, the full-screen path sends no ON_SHOW script, only finish and
        // close.
        assertEquals(Arrays.asList("window.adVideoAndroid.callbackJs('APP_AD_VEDIO_PLAY_FINISH','')",
                "window.adVideoAndroid.callbackJs('APP_AD_VEDIO_CLOSE','')"), scriptsSince(before));
    }

    @Test
    public void agreementsAndWebViewDialogShowTheirUrls() {
        start();
        JSHelper.showUserAgreement();
        idle();
        assertEquals("https://example.com/user_agreement.html", webViewUrl());
        // Tapping the close button dismisses the dialog, so dialog() returns null before the next
        // page opens.
        tap(dialog(), "关闭");
        assertNull(dialog());
        JSHelper.showPrivacyAgreement();
        idle();
        assertEquals("https://example.com/privacy.html", webViewUrl());
        // Opened without closing the privacy dialog first; webViewUrl() reads whichever dialog is
        // latest.
        JSHelper.showWebViewDialog("https://example.com/news.html");
        idle();
        assertEquals("https://example.com/news.html", webViewUrl());
    }

    @Test
    public void callAndroidMethodRoutesNamedCallsAndExtPlugins() {
        start();
        JSHelper.callAndroidMethod("showUserAgreement", "");
        idle();
        assertEquals("https://example.com/user_agreement.html", webViewUrl());
        // callAndroidMethod dispatches on the method name, so a name with no JSHelper method of
        // its own still opens a page dialog.
        JSHelper.callAndroidMethod("showPrivoLioThirdSDK", "");
        idle();
        assertEquals("https://example.com/third_sdk.html", webViewUrl());
        tap(dialog(), "关闭");

        // With an empty PrivoLio_System value the page call only logs; the unknown "openShop" and
        // the empty name also open nothing, which assertNull(dialog()) checks for all three.
        EagleSDK.getInstance().getSDKParams().put("PrivoLio_System", "");
        JSHelper.callAndroidMethod("showPrivoLioSystem", "");
        JSHelper.callAndroidMethod("openShop", "{}");
        JSHelper.callAndroidMethod("", "");
        idle();
        assertNull(dialog());
        assertTrue(logged("showWebViewDialog fail with url isEmpty in LGExt"));
        assertTrue(logged("invoke unsupported method: openShop"));
    }

    @Test
    public void backAsksBeforeLeavingTheGame() {
        GameActivity activity = start();
        // onKeyDown returns true, so the back key is consumed and a confirm dialog appears instead
        // of finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        // Cancelling leaves the activity running; the second back press shows the same confirm
        // text, and exit finishes and kills the process.
        tap(dialog(), "取消");
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("确定要退出游戏吗？", texts(dialog()).get(0));
        tap(dialog(), "退出");
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    /**
     * Precondition: a dialog is showing; the URL is the shadow WebView's last loaded one, not what
     * is drawn.
     */
    private String webViewUrl() {
        WebView webView = find(dialog().getWindow().getDecorView());
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Depth-first search that returns the first WebView in child order; the loop condition
     * rechecks instanceof, so a plain View skips the loop and yields null.
     */
    private WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Exact match on the message against every logged entry, whatever its tag or level.
     */
    private boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
