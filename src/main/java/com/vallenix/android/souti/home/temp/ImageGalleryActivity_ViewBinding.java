/*
 * Binds ImageGalleryActivity's pager view by id from the content view and clears it on unbind.
 */
package com.vallenix.android.souti.home.temp;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import unnamed.R;
import unnamed.ViewBindingUtils;

public class ImageGalleryActivity_ViewBinding implements Unbinder {
    private ImageGalleryActivity target;

    public ImageGalleryActivity_ViewBinding(ImageGalleryActivity target, View source) {
        this.target = target;

        target.viewPager = ViewBindingUtils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ImageGalleryActivity target = this.target;
        // A null target means unbind already ran, so repeat calls do nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.viewPager = null;
    }
}
