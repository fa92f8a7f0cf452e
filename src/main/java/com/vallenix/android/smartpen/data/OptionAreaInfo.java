/*
 * One option box on a page; Gson skips its transient optionIndex.
 */
package com.vallenix.android.smartpen.data;

public class OptionAreaInfo extends PageAreaInfo {
    public transient int optionIndex;
}
