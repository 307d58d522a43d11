/*
 * Robolectric tests of the SDK's SplashActivity permission handling. With permissions held it asks
 * for nothing, fails to show a splash, starts PermissionActivity and finishes. When both
 * permissions are denied, a dialog explains why and offers the app's settings screen: coming back
 * asks again, and the negative button finishes. A relaunch that only brings the task to front
 * finishes at once without asking.
 */
package com.dalrerio.mixsdk.sdk.plugin.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static privolio.game.WarriorCharge.Screen.PERMISSIONS;
import static privolio.game.WarriorCharge.Screen.grant;
import static privolio.game.WarriorCharge.Screen.idle;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.KeyEvent;

import com.dalrerio.cocos.game.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void grantedSplashFailsAndMovesOnToTheMainClass() {
        grant();
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Back is still consumed after the activity has finished.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void deniedShowsThePermissionDialog() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        // The request made during setup; its request code is passed back so the activity accepts
        // the result.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, PERMISSIONS,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("权限申请", shadowOf(dialog).getTitle().toString());
        assertEquals(activity.getString(privolio.game.WarriorCharge.R.string.message_permission_detail), shadowOf(dialog).getMessage().toString());

        // Drops intents recorded earlier so the next started activity is the one the positive
        // button sends.
        shadowOf(activity).clearNextStartedActivities();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen is opened for this app through a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        // Simulates returning from settings; a different request object shows the permissions are
        // asked for again while the activity stays open.
        controller.pause().stop().restart().start().resume();
        assertNotSame(request, shadowOf(activity).getLastRequestedPermission());
        assertFalse(activity.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void relaunchBroughtToFrontFinishesAtOnce() {
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT marks a launch into an existing task, which the splash
        // treats as nothing to do.
        Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }
}
