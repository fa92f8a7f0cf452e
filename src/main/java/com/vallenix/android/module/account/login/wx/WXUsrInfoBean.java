/*
 * Data holder for a user's nickName and headImgUrl strings, extending BaseData.
 */
package com.vallenix.android.module.account.login.wx;

import com.vallenix.android.common.data.BaseData;

public class WXUsrInfoBean extends BaseData {
    public String nickName;
    public String headImgUrl;
}
