/*
 * Robolectric tests of the demo AdTestActivity and the demo SplashActivity. Each button tap
 * clicks, idles, and returns the whole tv_loading log, which grows until btn_clear empties it.
 * Banner and interstitial report that they are not supported; the video loads, turns ready and
 * enables its show button, and playing it disables that button again. The splash button starts
 * SplashActivity. That splash finishes after a failed load when permissions are held, and shows a
 * permission dialog when one is denied.
 */
package com.dalrerio.demo.plugin.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static privolio.game.WarriorCharge.Screen.PERMISSIONS;
import static privolio.game.WarriorCharge.Screen.grant;
import static privolio.game.WarriorCharge.Screen.idle;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dalrerio.mixsdk.plugin.xg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdTestActivityTest {

    private AdTestActivity activity;

    /**
     * Returns the full log text so far, not only the lines this tap added.
     */
    private String tap(int id) {
        activity.findViewById(id).performClick();
        idle();
        return ((TextView) activity.findViewById(R.id.tv_loading)).getText().toString();
    }

    @Test
    public void eachButtonReachesThePlugin() {
        activity = Robolectric.buildActivity(AdTestActivity.class).setup().get();
        assertEquals("加载banner...\nbanner 不支持...\n", tap(R.id.displayAD));
        tap(R.id.btn_clear);
        assertEquals("隐藏banner...\n", tap(R.id.closeAD));
        tap(R.id.btn_clear);
        tap(R.id.interstitial_ad_load);
        // The interstitial load was not cleared, so the show tap returns the load's two lines
        // followed by its own two.
        assertEquals("加载插屏...\n插屏 不支持...\n显示插屏...\n插屏 不支持...\n", tap(R.id.interstitial_ad_show));
        tap(R.id.btn_clear);

        assertEquals("加载视频...\n视频广告已准备好了...\n", tap(R.id.video_ad_load));
        assertTrue(activity.findViewById(R.id.video_ad_show).isEnabled());
        String played = tap(R.id.video_ad_show);
        // Only the ending is fixed; earlier play lines are not asserted, and the message argument
        // prints the whole log on failure.
        assertTrue(played, played.endsWith("视频广告已播放完成...\n视频广告已关闭...\n"));
        assertFalse(activity.findViewById(R.id.video_ad_show).isEnabled());
        assertEquals("", tap(R.id.btn_clear));

        tap(R.id.splash_ad_show);
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void demoSplashFailsWithoutASplashAdAndFinishes() {
        grant();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertTrue(splash.isFinishing());
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EagleSDK")) {
            // Any entry under the EagleSDK tag that starts with the load-failure text is enough.
            logged |= item.msg.startsWith("闪屏加载失败 ");
        }
        assertTrue(logged);
    }

    @Test
    public void demoSplashDeniedShowsThePermissionDialog() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        // One of the two permissions is denied, and that alone brings up the permission dialog.
        splash.onRequestPermissionsResult(100, PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限申请", shadowOf(dialog).getTitle().toString());
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Runs the lifecycle as after returning from another screen; a new request object shows
        // that the permissions are asked for again.
        controller.pause().stop().restart().start().resume();
        assertNotSame(request, shadowOf(splash).getLastRequestedPermission());
        // The negative button gives up and finishes the splash.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(splash.isFinishing());
    }
}
