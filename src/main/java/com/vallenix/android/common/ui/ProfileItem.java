/*
 * Builds a settings-style row by inflating getLayoutId() into itself, finding its five child views
 * by id, and then applying the styled attributes through the same setters callers use later. Each
 * setter also hides its view with GONE when it is empty: a blank description, a zero icon id or a
 * false flag collapses that part of the row.
 */
package com.vallenix.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.common.R;

/**
 * A row of a profile or settings list: icon, name, description on the right and an arrow. The
 * name, description and icon come from the layout's attributes (styleable ProfileItem).
 */
public class ProfileItem extends FrameLayout {

    public ImageView iconView;
    public TextView nameView;
    public TextView descView;
    public ImageView arrowView;
    public View dividerView;

    public ProfileItem(Context context) {
        this(context, null);
    }

    public ProfileItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // getLayoutId() is called from the constructor, so a subclass override runs before that
        // subclass's own fields are initialised and must not depend on them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        iconView = findViewById(R.id.profileIcon);
        nameView = findViewById(R.id.profileName);
        descView = findViewById(R.id.profileDesc);
        arrowView = findViewById(R.id.profileArrow);
        dividerView = findViewById(R.id.profileDivider);

        // Missing attributes fall back as follows: name and description to null, icon to 0
        // (hidden), and arrow and divider to shown.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProfileItem, defStyleAttr, 0);
        setName(a.getString(R.styleable.ProfileItem_profileItemName));
        setDesc(a.getString(R.styleable.ProfileItem_profileItemDesc));
        setIcon(a.getResourceId(R.styleable.ProfileItem_profileItemIcon, 0));
        setArrowVisible(a.getBoolean(R.styleable.ProfileItem_profileItemArrow, true));
        setDividerVisible(a.getBoolean(R.styleable.ProfileItem_profileItemDivider, true));
        // Recycled only after every attribute has been read; the TypedArray must not be used after
        // this.
        a.recycle();
    }

    /**
     * The row's layout; it must hold the views profileName, profileDesc, profileIcon,
     * profileArrow and profileDivider.
     */
    public int getLayoutId() {
        return R.layout.profile_item;
    }

    public void setName(CharSequence name) {
        nameView.setText(name);
    }

    public CharSequence getName() {
        return nameView.getText();
    }

    public void setDesc(CharSequence desc) {
        descView.setText(desc);
        // Null and an empty string both collapse the view, while any other text, even spaces,
        // shows it.
        descView.setVisibility(desc == null || desc.length() == 0 ? GONE : VISIBLE);
    }

    public CharSequence getDesc() {
        return descView.getText();
    }

    public void setIcon(int resId) {
        // 0 is the attribute default and means no icon; the previous image stays in the view while
        // it is hidden.
        if (resId == 0) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setImageResource(resId);
            iconView.setVisibility(VISIBLE);
        }
    }

    public void setArrowVisible(boolean visible) {
        arrowView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }
}
