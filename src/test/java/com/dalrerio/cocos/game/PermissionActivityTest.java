/*
 * Robolectric tests of the first-run flow in PermissionActivity: a terms dialog with agree and
 * refuse buttons. Agreeing starts PermissionUtils' own activity to ask for the permissions;
 * whatever it answers, GameActivity starts next and PermissionActivity finishes. The agreement is
 * kept, so a later start skips the dialog and goes straight to the game. Refusing finishes the
 * activity and kills the process. The helper answer() plays the system's part by building the
 * started PermissionUtils screen from its intent and feeding it a result.
 */
package com.dalrerio.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static privolio.game.WarriorCharge.Screen.PERMISSIONS;
import static privolio.game.WarriorCharge.Screen.dialog;
import static privolio.game.WarriorCharge.Screen.grant;
import static privolio.game.WarriorCharge.Screen.idle;
import static privolio.game.WarriorCharge.Screen.tap;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import com.cocos.game.GameActivity;
import com.doraemon.util.PermissionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    /**
     * The application's shadow records activities started from any context, which answer() and
     * assertGameStarted() read in turn.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private PermissionActivity start() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Answers the request of the PermissionUtils screen that the last step put in front.
     */
    private void answer(boolean granted) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        PermissionUtils.PermissionActivity asking = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        if (granted) {
            grant();
        }
        int result = granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // The same result is given twice, one for each of the two permissions the request is
        // expected to hold; a request of another size would get a mismatched array.
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result, result});
        assertTrue(asking.isFinishing());
    }

    private void assertGameStarted(PermissionActivity activity) {
        // Consumes the GameActivity intent; in the first test this lets the second start() leave
        // its own game intent as the next one.
        assertEquals(GameActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeingAsksForPermissionsThenStartsTheGameAndIsRemembered() {
        PermissionActivity activity = start();
        tap(dialog(), "同意");
        answer(true);
        assertGameStarted(activity);

        activity = start();
        // The agreement from the first run is remembered, so no terms dialog shows and the game
        // starts at once.
        assertNull(dialog());
        assertGameStarted(activity);
    }

    @Test
    public void deniedPermissionsStillStartTheGame() {
        PermissionActivity activity = start();
        tap(dialog(), "同意");
        answer(false);
        assertGameStarted(activity);
    }

    @Test
    public void rationaleStartsTheGameWithoutAsking() {
        // When a rationale should be shown for the first permission, the PermissionUtils screen
        // makes no request at all, yet the game still starts.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PERMISSIONS[0], true);
        PermissionActivity activity = start();
        tap(dialog(), "同意");
        Intent intent = shadowOf(app).getNextStartedActivity();
        PermissionUtils.PermissionActivity asking = Robolectric.buildActivity(PermissionUtils.PermissionActivity.class, intent).setup().get();
        assertNull(shadowOf(asking).getLastRequestedPermission());
        assertGameStarted(activity);
    }

    @Test
    public void refusingThePrivacyTermsExits() {
        PermissionActivity activity = start();
        tap(dialog(), "不同意");
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
