/*
 * Connects the content container and the removed-post placeholder of a ForwardPostView to its
 * fields, and nulls them on unbind. A binding can be unbound once; a second call throws because
 * target is already null.
 */
package com.vallenix.android.moment.post.forward;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class ForwardPostView_ViewBinding implements Unbinder {

    public ForwardPostView target;

    @UiThread
    public ForwardPostView_ViewBinding(ForwardPostView target, View source) {
        this.target = target;

        // The container lookup passes LinearLayout as the expected class. The placeholder uses the
        // untyped lookup and is stored as a plain View.
        target.contentContainer = ViewBinder.findTypedView(
                source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
        target.originPostRemovedView = ViewBinder.findView(
                source, R.id.origin_post_removed, "field 'originPostRemovedView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ForwardPostView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind reaches the exception.
        this.target = null;

        target.contentContainer = null;
        target.originPostRemovedView = null;
    }
}
