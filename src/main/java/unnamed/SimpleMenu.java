/*
 * Implements android.view.Menu as a flat list of SimpleMenuItem objects kept in insertion order.
 * Every add overload ends in the four-argument CharSequence add, which sets only title and item
 * id; findItem, getItem, removeItem, size and clear work on that list. Submenus, intent options,
 * groups, shortcuts and actions are not supported: those methods return null, 0 or false, or do
 * nothing.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleMenu implements Menu {
    public Context context;
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so removeItem can remove inside its for-each
     * loop without a ConcurrentModificationException.
     */
    public List<MenuItem> items = new CopyOnWriteArrayList<>();

    public SimpleMenu(Context context) {
        this.context = context;
    }

    public List<MenuItem> getItems() {
        return items;
    }

    @Override
    public MenuItem add(CharSequence title) {
        // Title-only adds use group, id and order 0, so several such items share id 0.
        return add(0, 0, 0, title);
    }

    @Override
    public MenuItem add(int titleResId) {
        return add(0, 0, 0, titleResId);
    }

    /**
     * groupId and order are ignored: items stay in call order, and duplicate ids are kept, with
     * findItem returning the first.
     */
    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        SimpleMenuItem item = new SimpleMenuItem(context);
        item.setTitle(title);
        item.setItemId(itemId);
        items.add(item);
        return item;
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleResId) {
        // The resource string is resolved once, at add time, through the stored context.
        return add(groupId, itemId, order, context.getString(titleResId));
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics, Intent intent, int flags, MenuItem[] outSpecificItems) {
        return 0;
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int titleResId) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        return null;
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleResId) {
        return null;
    }

    @Override
    public void clear() {
        items.clear();
    }

    @Override
    public void close() {

    }

    @Override
    public MenuItem findItem(int id) {
        for (MenuItem item : items) {
            if (item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public MenuItem getItem(int index) {
        // Index is a list position; an out-of-range index throws from List.get.
        return items.get(index);
    }

    @Override
    public boolean hasVisibleItems() {
        // Reports false even when visible items exist.
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    @Override
    public void removeGroup(int groupId) {

    }

    @Override
    public void removeItem(int id) {
        // Removes only the first item with a matching id.
        for (MenuItem item : items) {
            if (item.getItemId() == id) {
                items.remove(item);
                break;
            }
        }
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {

    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {

    }

    @Override
    public void setGroupVisible(int group, boolean visible) {

    }

    @Override
    public void setQwertyMode(boolean isQwerty) {

    }

    @Override
    public int size() {
        return items.size();
    }
}
