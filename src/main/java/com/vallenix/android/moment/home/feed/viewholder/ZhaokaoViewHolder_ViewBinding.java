/*
 * Sets the holder's zhaokaoView field from the view with id zhaokao_view under the given root,
 * typed as ZhaokaoView; unbind does nothing, so the field stays set.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class ZhaokaoViewHolder_ViewBinding implements Unbinder {

    @UiThread
    public ZhaokaoViewHolder_ViewBinding(ZhaokaoViewHolder target, View rootView) {
        target.zhaokaoView = ViewBinder.findViewAsType(rootView, R.id.zhaokao_view, "field 'zhaokaoView'", ZhaokaoView.class);
    }

    @Override
    public void unbind() {
    }
}
