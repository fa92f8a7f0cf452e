/*
 * A top header item holding a status code, a match value and a title.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 岗位信息顶部header
 */
public class PositionItemTopHeader extends BaseData {

    public int status;
    public int match;

    public String title;

}
