/*
 * Extends the title bar with a row of icons placed at its end. The constructor reads the
 * actionMenu attribute, inflates that menu resource into a throwaway Menu, and turns each item
 * into an icon. Each icon's view id is the item id, so a tap reports the item's id to the
 * listener's onMenuClick. One listener object serves both the back arrow and the icons.
 */
package com.vallenix.android.app.ui.titlebar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.vallenix.android.app.ui.R;
import com.vallenix.android.app.ui.databinding.ActionBarBinding;
import com.vallenix.android.app.ui.databinding.ActionBarItemBinding;

/**
 * A title bar with menu icons on its right: the items of the menu resource that its actionMenu
 * attribute names, each an icon whose tap goes to the listener's onMenuClick with the item's id.
 */
public class ActionBar extends TitleBar {

    /** The back arrow (TitleBar's) and the menu items. */
    public static class ActionBarListener implements TitleBar.TitleBarListener {
        public void onMenuClick(int resId) {
        }
    }

    public final ActionBarBinding binding;
    public ActionBarListener actionBarListener;

    public ActionBar(Context context) {
        this(context, null);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ActionBarBinding.inflate(android.view.LayoutInflater.from(context));
        // With no background of its own, the icon row shows the title bar behind it.
        binding.getRoot().setBackground(null);
        addView(binding.getRoot(), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ActionBar);
        // An absent attribute gives 0, and then no icons are added.
        int menuRes = a.getResourceId(R.styleable.ActionBar_actionMenu, 0);
        a.recycle();
        if (menuRes != 0) {
            // The PopupMenu only supplies an empty Menu to inflate into. The items become icons in
            // menu order.
            Menu menu = new PopupMenu(context, this).getMenu();
            new android.view.MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addMenuItem(menu.getItem(i));
            }
        }
    }

    public void addMenuItem(MenuItem item) {
        ImageView icon = ActionBarItemBinding.inflate(android.view.LayoutInflater.from(getContext()),
                binding.actionBarContainer, true).getRoot();
        // The click handler reads this id back, so the id reported for a tap is the menu item's
        // id.
        icon.setId(item.getItemId());
        icon.setImageDrawable(item.getIcon());
        icon.setContentDescription(item.getTitle());
        // The listener is read when the icon is tapped, so a listener set after inflation still
        // receives the taps.
        icon.setOnClickListener(v -> {
            if (actionBarListener != null) {
                actionBarListener.onMenuClick(v.getId());
            }
        });
    }

    public void setListener(ActionBarListener listener) {
        this.actionBarListener = listener;
        // The cast selects TitleBar's setListener overload. Without it, the call would resolve to
        // this same method and recurse without end.
        setListener((TitleBar.TitleBarListener) listener);
    }
}
