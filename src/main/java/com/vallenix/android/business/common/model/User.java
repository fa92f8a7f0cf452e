/*
 * A plain account record with public fields and matching getters and setters; nothing here checks
 * or converts the values.
 */
package com.vallenix.android.business.common.model;

import com.vallenix.android.common.data.BaseData;

/**
 * The signed-in user as the account endpoints return it. status 1 marks a user who has just
 * registered.
 */
public class User extends BaseData {
    /**
     * Compare getStatus() with this to spot a freshly registered user; no other status value is
     * named here.
     */
    public static final int STATUS_NEW = 1;

    public int id;
    public String phone;
    public String email;
    public String nickname;
    /**
     * An int field, so it reads 0 until set.
     */
    public int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
