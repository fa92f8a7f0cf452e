/*
 * One banner tab: a numeric id, a tab name, a label string and a description.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class ZhaokaoBannerTab extends BaseData {

    public int id;
    public String tabName;
    public String labelContent;
    public String desc;
}
