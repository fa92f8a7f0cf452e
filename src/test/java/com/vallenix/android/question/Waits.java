package com.vallenix.android.question;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.souti.AppLauncher;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Waiting in the question part's tests: the main looper runs until the condition holds, and a
 * condition still false after a minute fails the test there (a slow machine gets time, a broken
 * job doesn't pass silently).
 */
public final class Waits {

    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("the awaited condition did not hold within a minute");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a shown view with these words on the screen, and taps it. */
    public static void tap(Activity activity, String text) {
        await(() -> shown(activity.getWindow().getDecorView(), text) != null);
        shown(activity.getWindow().getDecorView(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the dialog on top to show these words, and taps them there. */
    public static void tapInDialog(String text) {
        await(() -> shown(ShadowDialog.getLatestDialog(), text) != null);
        shown(ShadowDialog.getLatestDialog(), text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View shown(Dialog dialog, String text) {
        return dialog == null || !dialog.isShowing() ? null : shown(dialog.getWindow().getDecorView(), text);
    }

    static View shown(View root, String text) {
        return AppLauncher.views(root).stream().filter(v -> v instanceof TextView && v.isShown()
                && text.contentEquals(((TextView) v).getText())).findFirst().orElse(null);
    }
}
