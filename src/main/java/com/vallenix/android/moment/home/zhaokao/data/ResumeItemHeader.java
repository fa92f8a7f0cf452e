/*
 * A header item with a title, a type code, a finished flag and a description.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

/**
 * 头部header
 */
public class ResumeItemHeader extends BaseData {

    public String title;

    public int type;

    public boolean finished;

    public String desc;
}
