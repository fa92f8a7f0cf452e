/*
 * Wraps one UserInfo; getUserId falls back to 0 when user is null.
 */
package com.vallenix.android.truman.common.data;

public class TrumanUserInfo {
    public UserInfo user;

    public UserInfo getUser() {
        return user;
    }

    public int getUserId() {
        return user!=null ? user.getId():0;
    }
}
