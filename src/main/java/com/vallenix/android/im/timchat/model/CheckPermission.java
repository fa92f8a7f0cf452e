/*
 * A response holder with a single read-only flag for whether chatting is allowed.
 */
package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

public class CheckPermission extends BaseData {
    private boolean chat;

    public boolean isChat() {
        return chat;
    }
}
