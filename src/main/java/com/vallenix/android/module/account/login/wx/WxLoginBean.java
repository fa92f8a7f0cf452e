/*
 * Data holder for a login result: a success flag and a userId.
 */
package com.vallenix.android.module.account.login.wx;

import com.vallenix.android.common.data.BaseData;

public class WxLoginBean extends BaseData {
    public boolean success;
    public int userId;
}
