package com.dalrilor.bpen.common;

/**
 * Tells the pens from other Bluetooth devices by their advertised name.
 */
public class BlueNameChecker {

    public static boolean isPenName(String name) {
        if (name == null) {
            return false;
        }
        return name.startsWith(Constants.BLUE_NAME)
                || name.startsWith(Constants.BLUE_NAME1)
                || name.startsWith(Constants.BLUE_NAME2);
    }
}
