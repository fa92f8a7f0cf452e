/*
 * Holds the token and numeric user id from a tourist login as a BaseData subclass, with public
 * fields that also have plain getters and setters.
 */
package com.vallenix.android.module.account.login.tourist;

import com.vallenix.android.common.data.BaseData;

public class TouristInfo extends BaseData {
    public String touristToken;
    /**
     * Stays 0 until setUserId is called.
     */
    public int userId;

    public String getTouristToken() {
        return touristToken;
    }

    public int getUserId() {
        return this.userId;
    }

    public void setTouristToken(String touristToken) {
        this.touristToken = touristToken;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
