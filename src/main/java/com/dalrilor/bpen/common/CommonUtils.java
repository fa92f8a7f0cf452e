package com.dalrilor.bpen.common;

import com.google.gson.JsonElement;

/**
 * Small helpers of the pen SDK: strings, hex, JSON values and the line width from pressure.
 */
public class CommonUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * "0A1b" gives {0x0A, 0x1B}; null, empty or odd-length input gives null.
     */
    public static byte[] hexStringToBytes(String hex) {
        if (isEmpty(hex) || hex.length() % 2 != 0) {
            return null;
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * A JSON string gives its text, other values their JSON form, null or JSON null an empty string.
     */
    public static String jsonToString(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return "";
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }

    public static float toFloat(Object value) {
        if (value == null) {
            return 0f;
        }
        if (value instanceof Number) {
            return ((Number) value).floatValue();
        }
        try {
            return Float.parseFloat(value.toString().trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    /**
     * Pressure runs from MIN_PRESSURE_VALUE (32) to 127: the part above PEN_WIDTH_PIANYI over
     * PEN_WIDTH_BASE, times the stroke width, never thinner than PENWIDTH_MIN.
     */
    public static float getLineWidth(int press) {
        float width = (press - Constants.PEN_WIDTH_PIANYI) / Constants.PEN_WIDTH_BASE * Constants.StrokeWidth;
        return Math.max(Constants.PENWIDTH_MIN, width);
    }
}
