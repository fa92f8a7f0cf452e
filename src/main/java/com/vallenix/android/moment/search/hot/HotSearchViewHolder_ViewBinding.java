/*
 * Binds the four row views of a hot-topic item, the rank image, rank text, title and icon, by id
 * and type onto the holder's fields. unbind nulls them and the stored target, so a second unbind
 * call throws IllegalStateException.
 */
package com.vallenix.android.moment.search.hot;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class HotSearchViewHolder_ViewBinding implements Unbinder {
    private HotSearchViewHolder target;

    @UiThread
    public HotSearchViewHolder_ViewBinding(HotSearchViewHolder target, View source) {
        this.target = target;

        target.numBg = ViewBinder.findRequiredViewAsType(source, R.id.num_bg, "field 'numBg'", ImageView.class);
        target.numTxt = ViewBinder.findRequiredViewAsType(source, R.id.num_txt, "field 'numTxt'", TextView.class);
        target.title = ViewBinder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = ViewBinder.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HotSearchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any repeated unbind fails at the check above
        // instead of nulling fields twice.
        this.target = null;

        target.numBg = null;
        target.numTxt = null;
        target.title = null;
        target.icon = null;
    }

}
