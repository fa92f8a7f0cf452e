/*
 * Pairs a highlight text with an int color code; SerializedName maps the JSON keys color and
 * highlight to colorType and text, so renaming the fields keeps the mapping.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Highlight extends BaseData {
    public static final int COLOR_TYPE_BLUE = 1;
    public static final int COLOR_TYPE_ORANGE = 2;

    @SerializedName("color")
    public int colorType;
    @SerializedName("highlight")
    public String text;

    public int getColorType() {
        return colorType;
    }

    public String getText() {
        return text;
    }
}
