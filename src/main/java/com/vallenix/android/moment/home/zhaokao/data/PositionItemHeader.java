/*
 * A header item holding only a title string.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 岗位 header
 */
public class PositionItemHeader extends BaseData {
    public String title;
}
