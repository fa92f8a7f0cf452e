/*
 * Assigns the content TextView and the images RecyclerView of a BrowsePostContentCommonView from
 * source by id, and unbind nulls them again.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class BrowsePostContentCommonView_ViewBinding implements Unbinder {
    public BrowsePostContentCommonView target;

    @UiThread
    public BrowsePostContentCommonView_ViewBinding(BrowsePostContentCommonView target, View source) {
        this.target = target;

        // Each lookup pairs an id with the target field it fills and the class it is cast to.
        target.content = ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.images, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrowsePostContentCommonView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping target before nulling the fields makes a repeated unbind throw
        // IllegalStateException.
        this.target = null;

        target.content = null;
        target.recyclerView = null;
    }
}
