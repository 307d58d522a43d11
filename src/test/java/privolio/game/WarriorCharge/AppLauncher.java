/*
 * Runs one loop over the app's activities and reports each state it reaches. Every pass first lets
 * the main looper run five fake seconds, then prints and saves the current screen. It then takes
 * the first action that applies: answer a new permission request, follow a started activity, stop
 * on finish, or run the next step. The counters screen, scripts and logs persist across passes, so
 * screenshots are numbered in order and each screen prints only the scripts and logs that are new
 * since the last one. controller always belongs to the latest started activity and is what
 * "return" drives.
 */
package privolio.game.WarriorCharge;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalrerio.cocos.game.JSHelper;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's start under Robolectric, which stands for the Android host: starts the launcher
 * activity (or -Dactivity=<class>), prints each screen's texts, dialogs, JS scripts and logs,
 * saves a screenshot of each under target/screens, grants (-Dgrant=false denies) the permissions
 * asked for, follows the activities started, and then does each -Dsteps item in turn: a view's
 * text to tap (unless disabled), "back" (to the dialog on top, if one shows), "return" (back from
 * another app's screen), or "js:method[:arg...]" for a JSHelper call as the game's scripts make it
 * (the last argument keeps its colons).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Pre-incremented per screenshot, so the first file is numbered 01.
     */
    private int screen;
    /**
     * Index into the evaluated-script list; show() prints from here and advances it to the end.
     */
    private int scripts;
    /**
     * Index into ShadowLog's log list, used the same way as scripts.
     */
    private int logs;
    /**
     * Replaced by start(); "return" acts on this controller, so it always affects the latest
     * started activity.
     */
    private ActivityController<? extends Activity> controller;

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", "com.dalrerio.mixsdk.sdk.plugin.ad.SplashActivity");
        Intent intent = new Intent().setClassName(app, name);
        // Only the exact value "false" denies; a missing or other value grants.
        boolean grant = !"false".equals(System.getProperty("grant"));
        List<String> steps = new ArrayList<>();
        // Commas separate steps, so no step can contain one; blank items are dropped, and the
        // default "" splits to [""] and yields no steps.
        for (String step : System.getProperty("steps", "").split(",")) {
            if (!step.trim().isEmpty()) {
                steps.add(step.trim());
            }
        }
        Activity current = start(intent);
        // getLastRequestedPermission keeps returning the same request until a new one is made;
        // comparing by identity answers each request once.
        ShadowActivity.PermissionsRequest answered = null;
        Intent next;
        while (current != null) {
            settle();
            show(current);
            ShadowActivity.PermissionsRequest request = shadowOf(current).getLastRequestedPermission();
            // A new permission request takes priority over any started activity or pending step.
            if (request != null && request != answered) {
                answered = request;
                System.out.println((grant ? "> grant " : "> deny ") + Arrays.toString(request.requestedPermissions));
                // Starts as all zeros, which is PERMISSION_GRANTED; when granting, the array is
                // left that way and the shadow application also grants, so later permission checks
                // agree with the result.
                int[] results = new int[request.requestedPermissions.length];
                if (grant) {
                    shadowOf(app).grantPermissions(request.requestedPermissions);
                } else {
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                current.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            } else if ((next = shadowOf(app).getNextStartedActivity()) != null) {
                System.out.println("> started " + next);
                // Intents without a component, such as a settings action, are printed but not
                // followed, and the loop stays on the current activity.
                if (next.getComponent() != null) {
                    current = start(next);
                }
            } else if (current.isFinishing()) {
                System.out.println("> " + current.getClass().getName() + " finished");
                // Ending here skips any steps still left.
                current = null;
            } else if (!steps.isEmpty()) {
                step(current, steps.remove(0));
            } else {
                // No request, start, finish or step left: the run stops with the current activity
                // still open.
                break;
            }
        }
    }

    private Activity start(Intent intent) {
        System.out.println("> start " + intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible; the previous activity is left as it was.
        controller = Robolectric.buildActivity(activityClass(intent), intent).setup();
        return controller.get();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            // An unknown class name ends the run with IllegalStateException.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void settle() {
        // Five one-second idles advance the fake clock five seconds, so delayed posts due within
        // that time run before the screen is shown.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        }
    }

    private void step(Activity activity, String step) throws Exception {
        System.out.println("> " + step);
        if (step.equals("return")) {
            // The lifecycle that follows coming back from another app's screen, such as settings.
            controller.pause().stop().restart().start().resume();
        } else if (step.equals("back")) {
            // A showing dialog gets the key first; both DOWN and UP are sent because some handlers
            // act on the press and others on the release.
            Window.Callback target = dialog() != null ? dialog() : activity;
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            target.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("js:")) {
            // The name is split from the rest once. Each method then splits the rest into exactly
            // as many parts as it has parameters, so only the last part keeps its colons. Example:
            // "js:callAndroidMethod:openShop:{}" gives ["callAndroidMethod", "openShop:{}"], and
            // for two parameters ["openShop", "{}"].
            String[] call = step.substring(3).split(":", 2);
            boolean called = false;
            for (Method method : JSHelper.class.getMethods()) {
                int count = method.getParameterTypes().length;
                // With no argument text a zero-parameter method matches; "js:m:" gives one empty
                // argument, so it matches a one-parameter method.
                String[] args = call.length > 1 ? call[1].split(":", count) : new String[0];
                if (method.getName().equals(call[0]) && args.length == count) {
                    // Static call with String arguments; every overload with the matching name and
                    // count is invoked, not just the first.
                    method.invoke(null, (Object[]) args);
                    called = true;
                }
            }
            if (!called) {
                System.out.println("  no JSHelper method matches " + step);
            }
        } else {
            // The dialog is searched before the activity's window, so a dialog button wins over an
            // activity view with the same text.
            View view = dialog() != null ? find(dialog().getWindow().getDecorView(), step) : null;
            if (view == null) {
                view = find(activity.getWindow().getDecorView(), step);
            }
            if (view == null) {
                System.out.println("  no view shows " + step);
            } else if (!view.isEnabled()) {
                System.out.println("  " + step + " is disabled");
            } else {
                view.performClick();
            }
        }
    }

    private Dialog dialog() {
        // Only the latest dialog is considered, and only while it is showing; dismissed dialogs
        // count as none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View find(View view, String text) {
        // Both INVISIBLE and GONE hide the whole subtree; the match is on the full text, and the
        // first match in depth-first order wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(Activity activity) throws Exception {
        System.out.println("== " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        print(decor, "  ");
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("  [dialog]");
            print(dialog.getWindow().getDecorView(), "    ");
        }
        // Starts at the scripts cursor so each script is printed once across all screens.
        List<String> evaluated = Cocos2dxJavascriptJavaBridge.getEvaluatedScripts();
        for (; scripts < evaluated.size(); scripts++) {
            System.out.println("  js: " + evaluated.get(scripts));
        }
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        for (; logs < items.size(); logs++) {
            ShadowLog.LogItem item = items.get(logs);
            // Only INFO and above, with three tags left out.
            if (item.type >= android.util.Log.INFO && !item.tag.equals("SystemFonts") && !item.tag.equals("OverlayConfig") && !item.tag.equals("WindowOnBackDispatcher")) {
                System.out.println("  log " + item.tag + ": " + item.msg);
            }
        }
        // Bitmap.createBitmap rejects zero sizes, so a view not yet laid out still gets a 1x1
        // image.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog != null) {
            View dialogView = dialog.getWindow().getDecorView();
            // The dialog's window is drawn centered over the activity's image, approximating where
            // it sits on screen.
            canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        // Zero-padded numbers keep the files sorted in visit order, e.g. "01-SplashActivity.png",
        // then "02-PermissionActivity.png".
        File file = new File("target/screens", String.format("%02d-%s.png", ++screen, activity.getClass().getSimpleName()));
        // Created relative to the working directory; mkdirs does nothing when the folder exists.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file);
    }

    private void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "WebView " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            System.out.println(indent + (view.isClickable() ? "[" + text + "]" + (view.isEnabled() ? "" : " (disabled)") : text));
        }
        // Children print at the same indent, so the output is a flat list rather than a tree.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
