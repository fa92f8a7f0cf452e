/*
 * Binds GalleryImageFragment's image view and its two button views by id from the inflated layout,
 * and clears those references on unbind.
 */
package com.vallenix.android.souti.home.temp;

import android.view.View;

import butterknife.Unbinder;

import unnamed.R;
import unnamed.ViewBindingUtils;

public class GalleryImageFragment_ViewBinding implements Unbinder {
    private GalleryImageFragment target;

    public GalleryImageFragment_ViewBinding(GalleryImageFragment target, View source) {
        this.target = target;

        // The image view is fetched with its concrete type, while the two buttons only need View.
        target.imageView = ViewBindingUtils.findRequiredViewAsType(source, R.id.view_touch_image, "field 'imageView'", TouchImageView.class);
        target.deleteView = ViewBindingUtils.findRequiredView(source, R.id.text_delete, "field 'deleteView'");
        target.saveView = ViewBindingUtils.findRequiredView(source, R.id.text_save, "field 'saveView'");
    }

    @Override
    public void unbind() {
        GalleryImageFragment target = this.target;
        // Because target is nulled on the first unbind, a second call does nothing.
        if (target == null) {
            return;
        }
        this.target = null;
        target.imageView = null;
        target.deleteView = null;
        target.saveView = null;
    }
}
