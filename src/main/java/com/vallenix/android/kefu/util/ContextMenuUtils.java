/*
 * Attaches a long-press context menu to a View. Each time the menu is built, one item is added per
 * MenuType, and a click reports that type and the bound Message to the listener.
 */
package com.vallenix.android.kefu.util;

import android.view.View;

import com.hyphenate.chat.Message;

/**
 * 为View设置长按上下文菜单（复制、删除等）
 */
public class ContextMenuUtils {

    public static void setupContextMenu(View view, Message message, MenuType[] menuList, ContextMenuItemListener listener) {
        // With a null message or listener the view is left unchanged, so any earlier menu listener
        // stays in place.
        if (message == null) {
            return;
        }
        if (listener == null) {
            return;
        }
        view.setOnCreateContextMenuListener((menu, view1, contextMenuInfo) -> {
            for (MenuType menuType : menuList) {
                // The listener's boolean becomes the click handler's result; group and order are
                // both 0, so items appear in the order of menuList.
                menu.add(0, menuType.itemId, 0, menuType.title).setOnMenuItemClickListener(menuItem -> listener.onMenuItemClick(menuType, message));
            }
        });
    }

    public interface ContextMenuItemListener {
        boolean onMenuItemClick(MenuType menuType, Message message);
    }

    public enum MenuType {
        MENU_COPY(0, "复制"),
        MENU_DELETE(1, "删除");

        public final int itemId;
        public final String title;

        MenuType(int itemId, String title) {
            this.itemId = itemId;
            this.title = title;
        }
    }
}
