/*
 * Test helpers that act on the app under Robolectric as a user would. idle runs work posted to the
 * main looper, grant hands out the runtime permissions in PERMISSIONS, and dialog finds the one
 * dialog still showing. texts and tap both walk that dialog's view tree through collect.
 * scriptCount and scriptsSince are used as a pair: read the count before an action, then fetch
 * only the scripts the bridge recorded after it.
 */
package privolio.game.WarriorCharge;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests do as a user would: wait for posted work, grant, read and tap dialogs.
 */
public final class Screen {

    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static void idle() {
        // Runs the tasks already queued on the main looper, so callbacks posted through a Handler
        // have happened before the test checks anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
    }

    /**
     * The dialog on top, or null when none shows.
     */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already have been dismissed, so a dismissed dialog is reported as
        // no dialog at all.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    public static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts, null);
        return texts;
    }

    public static void tap(Dialog dialog, String text) {
        List<View> found = new ArrayList<>();
        // The texts list is filled but thrown away, since only the views are needed. Views come in
        // depth-first order, so when two views share a label the first one found is clicked.
        collect(dialog.getWindow().getDecorView(), new ArrayList<String>(), found);
        for (View view : found) {
            if (((TextView) view).getText().toString().equals(text)) {
                view.performClick();
                // Runs the main looper after the click, so work the click listener posts has
                // finished before tap returns.
                idle();
                return;
            }
        }
        // The failure message lists every label in the dialog, so a wrong or misspelt text is easy
        // to spot.
        throw new AssertionError("no " + text + " in " + texts(dialog));
    }

    public static int scriptCount() {
        return Cocos2dxJavascriptJavaBridge.getEvaluatedScripts().size();
    }

    public static List<String> scriptsSince(int count) {
        List<String> scripts = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
        // Works on a fresh copy, so later scripts do not change the result. For example, a count
        // of 3 with 5 scripts recorded returns scripts 3 and 4, and a count larger than the size
        // throws.
        return scripts.subList(count, scripts.size());
    }

    private static void collect(View view, List<String> texts, List<View> views) {
        if (view instanceof TextView) {
            // Buttons extend TextView, so their labels are collected here and they can be tapped.
            texts.add(((TextView) view).getText().toString());
            if (views != null) {
                views.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts, views);
            }
        }
    }
}
