/*
 * Connects TagReplierListActivity's title bar and pull-to-refresh container by view id. Each
 * lookup is cast to its declared type, and the quoted text names the field for the helper's
 * messages. The target is kept in a field.
 */
package com.vallenix.android.moment.question.replier.tag;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class TagReplierListActivity_ViewBinding implements Unbinder {
    public TagReplierListActivity target;

    @UiThread
    public TagReplierListActivity_ViewBinding(TagReplierListActivity target, View source) {
        this.target = target;

        target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.ptrFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
