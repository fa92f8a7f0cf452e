/*
 * Identifies a message sender by a numeric user id and a string identifier, and also keeps a name
 * card string.
 */
package com.vallenix.android.im.data.group;

import com.vallenix.android.common.data.BaseData;

public class ImUserBrief extends BaseData {

    public long userId;

    public String identifier;

    public String nameCard;

    public String getIdentifier() {
        return identifier;
    }

    public String getNameCard() {
        return nameCard;
    }

    public long getUserId() {
        return userId;
    }
}
