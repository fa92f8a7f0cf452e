package com.vallenix.android.question;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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
}
