/*
 * Holds a member's type, category, name, icons and a list of prefix strings, each returned as
 * stored by a plain getter.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MemberInfo extends BaseData {

    /**
     * These are possible values for memberCat; nothing here checks that memberCat holds one of
     * them.
     */
    public static final int MEMBER_CAT_NORMAL = 1;
    public static final int MEMBER_CAT_SYSTEM = 2;

    public int memberType;
    public int memberCat;
    public String memberName;
    public String icon;
    public List<String> tikuPrefixs;
    public String specialAreaIcon;

    public String getIcon() {
        return icon;
    }

    public int getMemberCat() {
        return memberCat;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberType() {
        return memberType;
    }

    public String getSpecialAreaIcon() {
        return specialAreaIcon;
    }

    public List<String> getTikuPrefixs() {
        return tikuPrefixs;
    }
}
