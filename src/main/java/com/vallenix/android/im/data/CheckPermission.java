/*
 * Holds a single chat flag, read back through isChat with no other logic.
 */
package com.vallenix.android.im.data;

import com.vallenix.android.common.data.BaseData;

public class CheckPermission extends BaseData {
    public boolean chat;

    public boolean isChat() {
        return chat;
    }
}
