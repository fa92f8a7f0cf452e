/*
 * Holds a user's numeric id, avatar URL, nickname and MemberIconInfo as public fields.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

public class UserVisibleInfo extends BaseData {

    public int id;
    public String avatarUrl;
    public String nickName;
    public MemberIconInfo memberInfo;

}
