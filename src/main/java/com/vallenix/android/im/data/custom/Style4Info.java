/*
 * Holds a single title string, returned by getTitle.
 */
package com.vallenix.android.im.data.custom;

import com.vallenix.android.common.data.BaseData;

/**
 * ④ 纯文字-新规范
 */
public class Style4Info extends BaseData {

    public String title;

    public String getTitle() {
        return title;
    }
}
