/*
 * Lists the four overlay modes the suspend service switches between.
 */
package com.vallenix.android.module.souti.suspend.souti;

public enum SuspendStates {
    NORMAL,
    CROP,
    SOLUTION,
    SOLUTION_RUNNING
}
