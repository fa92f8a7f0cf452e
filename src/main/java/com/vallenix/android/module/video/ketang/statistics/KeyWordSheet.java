/*
 * Carries one keyword sheet result as an SVG string; TikuKeyWordSheet extends it with award data.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;

public class KeyWordSheet extends BaseData {

    public String keywordsSvg;

    public String getKeywordsSvg() {
        return keywordsSvg;
    }
}
