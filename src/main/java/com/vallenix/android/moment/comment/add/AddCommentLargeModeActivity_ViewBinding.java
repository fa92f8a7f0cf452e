/*
 * Looks up each of the seven views of the full-screen comment layout by id in the given root view
 * when constructed. It writes them straight into the activity's public fields, so the getters that
 * BaseAddCommentActivity relies on return them.
 */
package com.vallenix.android.moment.comment.add;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewBinder;

public class AddCommentLargeModeActivity_ViewBinding implements Unbinder {
    public AddCommentLargeModeActivity target;

    @UiThread
    public AddCommentLargeModeActivity_ViewBinding(AddCommentLargeModeActivity target, View source) {
        this.target = target;

        // The typed lookups also state the expected view class. choose_pic, at and topic are
        // fetched as plain Views because only click listeners are set on them.
        target.imagesView = ViewBinder.findRequiredViewAsType(source, R.id.images, "field 'imagesView'", RecyclerView.class);
        target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.contentView = ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'contentView'", BlockEditText.class);
        target.addForwardView = ViewBinder.findRequiredViewAsType(source, R.id.add_forward, "field 'addForwardView'", CheckBox.class);
        target.choosePic = ViewBinder.findRequiredView(source, R.id.choose_pic, "field 'choosePic'");
        target.atView = ViewBinder.findRequiredView(source, R.id.at, "field 'atView'");
        target.topicView = ViewBinder.findRequiredView(source, R.id.topic, "field 'topicView'");
    }

    @Override
    public void unbind() {
        // Unbinding drops only this binder's reference to the activity; the activity's view fields
        // keep their values.
        this.target = null;
    }

}
