/*
 * A UserInfo whose own fields override the inherited id, name and type when they are set, and fall
 * back to the parent's values otherwise. It also adds a microphone-application permission.
 */
package com.vallenix.android.truman.common.data;

import unnamed.StringUtils2;

public class GroupUserInfo extends UserInfo {
    public int user_id;
    public String nick_name;
    public int user_type;
    public Permission permission;

    @Override
    public int getId() {
        // Only a positive user_id wins. A value of 0, the default when the field is absent, falls
        // back to super.getId().
        if (user_id > 0) {
            return user_id;
        }
        return super.getId();
    }

    /**
     * nick_name 不为空时优先显示 nick_name,否则使用父类名称
     */
    @Override
    public String getName() {
        if (!StringUtils2.isEmpty(nick_name)) {
            return nick_name;
        }
        return super.getName();
    }

    public Permission getPermission() {
        return permission;
    }

    @Override
    public int getType() {
        if (user_type > 0) {
            return user_type;
        }
        return super.getType();
    }

    public static class Permission {
        public boolean applyMic;

        public boolean isApplyMic() {
            return applyMic;
        }
    }
}
