/*
 * Read-only member configuration: icon, name, type, category and a list of prefixes, each exposed
 * through a getter with no setters.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class TiMemberConfigMapInfo extends BaseData {
    /**
     * These two constants name values for memberCat; nothing here checks that memberCat holds one
     * of them.
     */
    public static final int MEMBER_CAT_NORMAL = 1;
    public static final int MEMBER_CAT_SYSTEM = 2;

    private String icon;
    private String memberName;
    private int memberType;
    private int memberCat;
    private List<String> tikuPrefixs;

    public String getIcon() {
        return icon;
    }

    public String getMemberName() {
        return memberName;
    }

    public int getMemberType() {
        return memberType;
    }

    public int getMemberCat() {
        return memberCat;
    }

    public List<String> getTikuPrefixs() {
        return tikuPrefixs;
    }
}
