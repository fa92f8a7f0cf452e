/*
 * A menu row for the profile page whose label, hint and icon come from XML attributes. init
 * inflates the row layout into this view, reads the attributes into fields and then applies them.
 * The order matters: applying needs both the binding and the values read.
 */
package com.vallenix.android.souti.home.profile;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeProfileMenuItemViewBinding;

public class ProfileMenuItemView extends FbFrameLayout {

    /**
     * Created in init. applyAttributes reads its views.
     */
    public SoutiHomeProfileMenuItemViewBinding binding;

    public String name;
    public String desc;
    public int iconResId;

    public ProfileMenuItemView(Context context) {
        super(context);
    }

    public ProfileMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileMenuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);

        // attachToParent is true, so the row layout becomes a child of this view.
        binding = SoutiHomeProfileMenuItemViewBinding.inflate(inflater, this, true);

        readAttributes(attrs);
        applyAttributes();
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ProfileMenuItemView, 0, 0);

        int nameResId = a.getResourceId(R.styleable.ProfileMenuItemView_profileName, 0);
        // An unset profileName becomes an empty string, and so does an unset profileDesc below.
        name = nameResId != 0 ? getResources().getString(nameResId) : "";

        int descResId = a.getResourceId(R.styleable.ProfileMenuItemView_profileDesc, 0);
        desc = descResId != 0 ? getResources().getString(descResId) : "";

        // 0 when no icon is given.
        iconResId = a.getResourceId(R.styleable.ProfileMenuItemView_profileIcon, 0);

        // Released after the last read, because the TypedArray must not be used after recycle.
        a.recycle();
    }

    public final void applyAttributes() {
        binding.menuText.setText(name);
        binding.menuHint.setText(desc);
        binding.menuIcon.setImageResource(iconResId);
    }
}
