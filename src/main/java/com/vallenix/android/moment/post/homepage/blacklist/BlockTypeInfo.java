/*
 * One selectable block option: its title and description labels, its checked state, and the type
 * code sent to the server.
 */
package com.vallenix.android.moment.post.homepage.blacklist;

import com.vallenix.android.common.data.BaseData;

public class BlockTypeInfo extends BaseData {
    public String description;
    public boolean isChecked;
    public String title;
    public int type;

    public static class Types {
        public static int CONTENT = 1;
        public static int FOLLOW = 3;
        public static int INTERACTION = 2;
        /**
         * Has no initializer, so NONE is 0, the code sent when no type is checked.
         */
        public static int NONE;
    }
}
