/*
 * Binds PostContentRichView's content container and from text view to views found by id in source,
 * and nulls them on unbind. ButterKnife.bind(this) in the view's constructor locates this class by
 * name. A second unbind throws because the first one clears target.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class PostContentRichView_ViewBinding implements Unbinder {
    public PostContentRichView target;

    @UiThread
    public PostContentRichView_ViewBinding(PostContentRichView target, View source) {
        this.target = target;

        target.contentContainer = ViewBinder.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
        target.fromView = ViewBinder.findRequiredViewAsType(source, R.id.from, "field 'fromView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PostContentRichView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentContainer = null;
        target.fromView = null;
    }
}
