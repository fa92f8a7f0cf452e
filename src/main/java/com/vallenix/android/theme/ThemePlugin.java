/*
 * Declares the two theme modes, day and night, as a nested enum.
 */
package com.vallenix.android.theme;

public class ThemePlugin {
    public enum THEME {
        DAY, NIGHT
    }
}
