package com.vallenix.android.souti;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrilor.bpen.service.BluetoothLEService;
import com.vallenix.android.business.tiku.common.logic.CourseManager;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.app.SouTiRuntime;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.ActivityManager2;
import unnamed.Router;

/**
 * Drives the app under Robolectric as a person would: the application is the one Robolectric
 * creates from the manifest; the launcher screen is started, the privacy dialog is agreed to, the
 * password login is filled in and sent to the stand-in server, and every screen that the app starts
 * is followed in turn. The app's network calls run on background threads against the stand-in
 * server, so waits are in real time.
 */
public final class AppLauncher {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "abc12345";

    static {
        StandInServer.start();
    }

    private AppLauncher() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Makes the given router the app's own; with null, the app loads its own tables again on next use. */
    public static void useRouter(Router router) {
        try {
            java.lang.reflect.Field instance = Router.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, router);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher screen and goes on as a new user would, to the home screen. */
    public static Activity start() throws Exception {
        // A new user: nothing of an account is on the phone (a user that an earlier test signed in is kept by the app's process)
        AccountManager.getInstance().clearData();
        // nor the courses that an earlier test's app read (the process keeps its course manager)
        CourseManager.instance = null;
        // The app as a process starts it, though this JVM ran other tests: its own config (a test of a screen
        // alone may have set its own, and the app's start then read none, with no course set), the stand-in of
        // this test's Robolectric sandbox (one of another sandbox points the JVM's proxy at itself), and
        // Butterknife's clicks on (a test that ends before the frame of its last click leaves them off)
        if (!(FbAppConfig.getInstance() instanceof SouTiConfig)) {
            FbAppConfig.instance = null;
            SouTiConfig.initConfig();
        }
        // and its own runtime (a test of a screen alone, on a plain Application, leaves a plain one that the app then keeps)
        if (!(ActivityManager2.getInstance() instanceof SouTiRuntime)) {
            ActivityManager2.instance = null;
            SouTiRuntime.initInstance();
            ActivityManager2.getInstance().init(app());
        }
        StandInServer.start();
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
        // The phone has Bluetooth LE, on, and location on; the user allows what the smart pen's pairing asks.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Android binds the app's own pen service to whoever asks; Robolectric needs it handed over.
        BluetoothLEService pen = Robolectric.buildService(BluetoothLEService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(new ComponentName(app(), BluetoothLEService.class),
                pen.onBind(new Intent(app(), BluetoothLEService.class)));
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Its shared storage is mounted and holds the app's own folder, as a phone's does (the rooms
        // check its free space before they play).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File(Environment.getExternalStorageDirectory(), "Android/data/" + app().getPackageName()).mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app(), "com.vallenix.android.souti.WelcomeActivity");
        Activity top = launch(launch);
        clickInDialog("同意");
        for (int i = 0; i < 8 && !top.getClass().getSimpleName().equals("HomeActivity"); i++) {
            Activity next = next();
            if (next == null) {
                break;
            }
            top = next;
            String name = top.getClass().getSimpleName();
            if (name.contains("SelectLogin")) {
                click(top, "密码登录");
            } else if (name.contains("PasswordLogin")) {
                type(top, "input_account", PHONE);
                type(top, "input_password", PASSWORD);
                View agreement = top.findViewById(id(top, "agreement_area"));
                ((ViewGroup) agreement).getChildAt(0).performClick();
                click(top, "登录");
            }
        }
        return top;
    }

    /** Opens a route through the app's own router from the given screen and follows what it starts. */
    public static Activity open(Activity from, String route) throws Exception {
        Router.getInstance().open(from, route);
        Activity next = next();
        // A screen that only routes on finishes at once: follow it to the screen it opens.
        while (next != null && next.isFinishing()) {
            Activity after = next();
            if (after == null) {
                break;
            }
            next = after;
        }
        return next == null ? from : next;
    }

    /** Waits up to ten seconds for the app to start a screen, and starts it. */
    public static Activity next() throws Exception {
        for (int i = 0; i < 100; i++) {
            idle(100);
            Intent intent = shadowOf(app()).getNextStartedActivity();
            if (intent != null) {
                Activity started = launch(intent);
                idle(500);
                return started;
            }
        }
        return null;
    }

    /** The screens that the launcher has started in this test's application, in order. */
    public static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @SuppressWarnings("unchecked")
    static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        screens.removeIf(screen -> screen.get().getApplication() != app());
        // A phone starts a screen in the orientation that its manifest asks for.
        turnTo(app().getPackageManager().getActivityInfo(intent.getComponent(), 0).screenOrientation);
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent);
        screens.add(screen);
        screen.setup();
        idle(300);
        return screen.get();
    }

    /**
     * Does what a phone held upright does where the top screen that the launcher started is not in the
     * orientation it asks for (landscape, or else portrait): it turns, and the screen takes the configuration
     * change (Robolectric applies no requested orientation by itself). A screen that asks for none, such as
     * the one left on top when a landscape player closes, shows in portrait again.
     */
    static void turn() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity top = screens.get(i).get();
            if (top.getApplication() == app() && !top.isFinishing() && !top.isDestroyed()) {
                if (turnTo(top.getRequestedOrientation())) {
                    screens.get(i).configurationChange();
                }
                return;
            }
        }
    }

    /** Turns the screen to the orientation asked for (landscape, else portrait); true where it turned. */
    static boolean turnTo(int asked) {
        int orientation = asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? Configuration.ORIENTATION_LANDSCAPE
                : Configuration.ORIENTATION_PORTRAIT;
        if (orientation == app().getResources().getConfiguration().orientation) {
            return false;
        }
        RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        return true;
    }

    /** Runs the main looper for the given real time, so that background work can answer. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            turn();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until done holds, then once more. A condition that still doesn't hold
     * after 30 s fails the test, naming the line that waited for it.
     */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the condition at " + new Throwable().getStackTrace()[1]);
            }
            shadowOf(Looper.getMainLooper()).idle();
            turn();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The routes of the given screens, as their own @Route annotations give them. */
    public static List<RouteMeta> routesOf(Class<?>... screens) {
        List<RouteMeta> routes = new ArrayList<>();
        for (Class<?> screen : screens) {
            Route route = screen.getAnnotation(Route.class);
            for (String path : route.value()) {
                routes.add(new RouteMeta(path, route.priority(), screen, RouteMeta.Type.ACTIVITY));
            }
        }
        return routes;
    }

    static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }

    /** Types into the text field inside the view with the given id. */
    public static void type(Activity activity, String idName, String text) {
        for (View v : views(activity.findViewById(id(activity, idName)))) {
            if (v instanceof EditText) {
                ((EditText) v).setText(text);
                return;
            }
        }
        throw new AssertionError("no text field in " + idName);
    }

    /** Clicks the first shown view on the screen whose text is the given words. */
    public static void click(Activity activity, String text) throws InterruptedException {
        for (View v : views(activity.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                idle(300);
                return;
            }
        }
        throw new AssertionError("no \"" + text + "\" on " + activity.getClass().getName());
    }

    /** Clicks, in the dialog on top, the first shown view whose text is the given words. */
    public static boolean clickInDialog(String text) throws InterruptedException {
        idle(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return false;
        }
        for (View v : views(dialog.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
                v.performClick();
                idle(300);
                return true;
            }
        }
        return false;
    }

    public static List<View> views(View root) {
        List<View> out = new ArrayList<>();
        if (root == null) {
            return out;
        }
        out.add(root);
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(views(g.getChildAt(i)));
            }
        }
        return out;
    }

    /** The latest dialog, where it is showing over this screen (not over one below it). */
    private static Dialog dialogOver(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity && context != activity ? null : dialog;
    }

    /** The texts that a person sees on the screen, and on a dialog over it, in order. */
    public static List<String> visibleTexts(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        Dialog dialog = dialogOver(activity);
        if (dialog != null) {
            roots.add(dialog.getWindow().getDecorView());
        }
        List<String> texts = new ArrayList<>();
        for (View root : roots) {
            for (View v : views(root)) {
                if (v instanceof TextView && v.isShown()) {
                    String t = ((TextView) v).getText().toString().trim();
                    if (!t.isEmpty()) {
                        texts.add(t);
                    }
                }
            }
        }
        return texts;
    }

    /** Saves a PNG of the screen, with a dialog over it drawn in its middle. */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialogOver(activity);
        if (dialog != null) {
            View d = dialog.getWindow().getDecorView();
            canvas.save();
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The latest toast's words, also where the toast library shows them in its own view. */
    public static String toastText() throws InterruptedException {
        idle(100);
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        for (View v : views(toast.getView())) {
            if (v instanceof TextView) {
                return ((TextView) v).getText().toString();
            }
        }
        return null;
    }
}
