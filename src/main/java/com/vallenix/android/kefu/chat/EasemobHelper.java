/*
 * Reads the custom ext keys that mark locally built menu messages and their menu depth, and
 * defines the menu item and type marker that ImServiceSelectPresenter writes into those keys.
 */
package com.vallenix.android.kefu.chat;

import com.vallenix.android.common.data.BaseData;
import com.hyphenate.chat.Message;

/**
 * 保存环信特有的逻辑
 */
public class EasemobHelper {

    public static CUSTOM_TYPE_ATTR getCustomType(Message message) {
        if (!message.ext().containsKey("fb.custom.type")) {
            return null;
        }
        return (CUSTOM_TYPE_ATTR) message.ext().get("fb.custom.type");
    }

    /**
     * Messages without the key count as level 0, the lowest level.
     */
    public static int getMenuLevel(Message message) {
        if (!message.ext().containsKey("fb.custom.menu.level")) {
            return 0;
        }
        return (int) message.ext().get("fb.custom.menu.level");
    }

    public static class MenuItem extends BaseData {
        public final String id;
        public final String name;

        public MenuItem(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    public enum CUSTOM_TYPE_ATTR {
        FB_MENU
    }
}
