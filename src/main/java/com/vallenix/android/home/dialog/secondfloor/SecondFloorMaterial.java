/*
 * Holds a second floor's static image strings, two texts with colour strings, two raw colour
 * strings and four dynamic image strings. Text colours are parsed lazily: getText1Color and
 * getText2Color pass the string and the cached int to parseColor and store the result. The first
 * call that yields a non-zero colour therefore fixes that colour for all later calls.
 */
package com.vallenix.android.home.dialog.secondfloor;

import android.graphics.Color;
import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

public class SecondFloorMaterial extends BaseData {

    public String staticImage1Double;
    public String staticImage2Double;
    public String staticImage1Triple;
    public String staticImage2Triple;

    public String text1;
    public String text1Color;
    public String text2;
    public String text2Color;

    public String color1;
    public String color2;

    public String androidDynamicImageLocalAppear;
    public String androidDynamicImageLocalCycle;
    public String androidDynamicImageGlobalAppear;
    public String androidDynamicImageGlobalCycle;
    /**
     * Zero means not yet parsed, and parseColor returns any non-zero value unchanged.
     */
    public int text1ColorInt = 0, text2ColorInt = 0;

    public String getStaticImage1Double() {
        return staticImage1Double;
    }

    public String getStaticImage2Double() {
        return staticImage2Double;
    }

    public String getStaticImage1Triple() {
        return staticImage1Triple;
    }

    public String getStaticImage2Triple() {
        return staticImage2Triple;
    }

    public String getText1() {
        return text1;
    }

    public int getText1Color() {
        // Example: text1Color "#FF0000" gives 0xFFFF0000 on the first call and that value is
        // stored, so a later change to text1Color has no effect.
        return text1ColorInt = parseColor(text1Color, text1ColorInt);
    }

    public String getText2() {
        return text2;
    }

    public int getText2Color() {
        return text2ColorInt = parseColor(text2Color, text2ColorInt);
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }

    public String getAndroidDynamicImageLocalAppear() {
        return androidDynamicImageLocalAppear;
    }

    public String getAndroidDynamicImageLocalCycle() {
        return androidDynamicImageLocalCycle;
    }

    public String getAndroidDynamicImageGlobalAppear() {
        return androidDynamicImageGlobalAppear;
    }

    public String getAndroidDynamicImageGlobalCycle() {
        return androidDynamicImageGlobalCycle;
    }

    // Returns the already parsed colour if set; otherwise parses the string, falling back to white.
    public static int parseColor(String colorStr, int currColor) {
        // A stored colour wins; a colour that parses to 0, such as "#00000000", is never cached
        // and is parsed again on every call.
        if (currColor != 0) {
            return currColor;
        }
        // Null or empty strings give white, which is non-zero, so a getter stores it for good.
        if (TextUtils.isEmpty(colorStr)) {
            return Color.WHITE;
        }
        try {
            // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB"; any string it
            // rejects is caught and mapped to white.
            return Color.parseColor(colorStr);
        } catch (Exception e) {
            return Color.WHITE;
        }
    }
}
