/*
 * Describes a special identity: a type code, an icon and a jump path, each exposed through a
 * getter.
 */
package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

public class SpecialIdentity extends BaseData {

    public int type;

    /**
     * 图标
     */
    public String icon;

    /**
     * 跳转路径
     */
    public String jumpPath;

    public String getIcon() {
        return icon;
    }

    public String getJumpPath() {
        return jumpPath;
    }

    public int getType() {
        return type;
    }
}
