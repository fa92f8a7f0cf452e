/*
 * Keeps one wrapper per menu item of type dq and per submenu of type eq, so repeated lookups of
 * the same object return the same MenuItemWrapperICS or SubMenuWrapper. Any other item passes
 * through unwrapped. Both caches are created lazily on first use, and the remove and clear methods
 * do nothing while a cache is still null.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

public abstract class MenuWrapperFactory {
    public final Context context;
    public ArrayMapCache<dq, android.view.MenuItem> menuItemCache;
    public ArrayMapCache<eq, android.view.SubMenu> subMenuCache;

    public MenuWrapperFactory(Context context) {
        this.context = context;
    }

    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (!(menuItem instanceof dq)) {
            return menuItem;
        }
        dq supportMenuItem = (dq) menuItem;
        if (this.menuItemCache == null) {
            menuItemCache = new ArrayMapCache<>();
        }
        // A cache hit returns the earlier wrapper. A miss creates one and stores it under the
        // unwrapped item.
        menuItem = menuItemCache.get(supportMenuItem);
        if (menuItem == null) {
            menuItem = new MenuItemWrapperICS(context, supportMenuItem);
            menuItemCache.put(supportMenuItem, menuItem);
        }
        return menuItem;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (!(subMenu instanceof eq)) {
            return subMenu;
        }
        eq supportSubMenu = (eq) subMenu;
        if (this.subMenuCache == null) {
            subMenuCache = new ArrayMapCache<>();
        }
        SubMenu wrappedSubMenu = this.subMenuCache.get(supportSubMenu);
        if (wrappedSubMenu == null) {
            wrappedSubMenu = new SubMenuWrapper(context, supportSubMenu);
            subMenuCache.put(supportSubMenu, wrappedSubMenu);
        }
        return wrappedSubMenu;
    }

    public final void clearCaches() {
        ArrayMapCache<dq, android.view.MenuItem> menuItems = menuItemCache;
        if (menuItems != null) {
            menuItems.clear();
        }
        ArrayMapCache<eq, android.view.SubMenu> subMenus = subMenuCache;
        if (subMenus != null) {
            subMenus.clear();
        }
    }

    public final void removeItemsByGroup(int groupId) {
        if (menuItemCache == null) {
            return;
        }
        int index = 0;
        while (index < menuItemCache.size()) {
            if (menuItemCache.valueAt(index).getGroupId() == groupId) {
                menuItemCache.removeAt(index);
                // Stepping back makes the loop re-examine the same index after a removal. For
                // example, with groups [1, 1, 2] and group 1 given, both leading entries are
                // removed and the group-2 entry is kept.
                index--;
            }
            index++;
        }
    }

    public final void removeItemById(int itemId) {
        if (menuItemCache == null) {
            return;
        }
        // Stops after the first entry with a matching id, so any later duplicates remain cached.
        for (int index = 0; index < menuItemCache.size(); index++) {
            if (menuItemCache.valueAt(index).getItemId() == itemId) {
                menuItemCache.removeAt(index);
                return;
            }
        }
    }
}
