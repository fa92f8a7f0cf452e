/*
 * One selectable option on the info pages: a server id, a name, a pinyin spelling and a url, plus
 * a selected flag and a per-item click callback stored on the object.
 */
package com.vallenix.android.module.account.info.data;

import com.vallenix.android.common.data.BaseData;

import unnamed.PinyinUtils;
import unnamed.ValueFunction;

public class InfoItem extends BaseData {
    /**
     * Info-type codes; a page's code is what it sends to updateUserInfo with the chosen id.
     */
    public static final int INFO_TYPE_GRADE = 1;
    public static final int INFO_TYPE_MAJOR = 2;
    public static final int INFO_TYPE_LOCATION = 3;
    public static final int INFO_TYPE_INTEREST = 4;

    public int id;
    public String name;
    public String pinyin;
    public String url;

    public boolean selected = false;
    public ValueFunction<InfoItem,Void> clickListener;

    /**
     * One specific name gets a fixed "chongqing" spelling, and every other name is converted by
     * PinyinUtils.
     */
    public void setLocationPinyin() {
        if ("\u91cd\u5e86".equals(name)) {
            pinyin = "chongqing";
        } else {
            pinyin = PinyinUtils.toPinyin(name);
        }
    }
}
