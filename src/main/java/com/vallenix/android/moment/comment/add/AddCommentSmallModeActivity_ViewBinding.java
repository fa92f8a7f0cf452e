/*
 * Binds the nine views of the compact comment layout by id from the root view into the activity's
 * public fields when constructed. This gives the base class getters and this activity's click
 * handlers their targets.
 */
package com.vallenix.android.moment.comment.add;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.blockeditor.BlockEditText;

import unnamed.ViewBinder;

public class AddCommentSmallModeActivity_ViewBinding implements Unbinder {
    public AddCommentSmallModeActivity target;

    @UiThread
    public AddCommentSmallModeActivity_ViewBinding(AddCommentSmallModeActivity target, View source) {
        this.target = target;

        // container, full_screen and submit are fetched as plain Views because the activity only
        // attaches click listeners to them.
        target.container = ViewBinder.findRequiredView(source, R.id.container, "field 'container'");
        target.imagesView = ViewBinder.findRequiredViewAsType(source, R.id.images, "field 'imagesView'", RecyclerView.class);
        target.fullScreen = ViewBinder.findRequiredView(source, R.id.full_screen, "field 'fullScreen'");
        target.contentView = ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'contentView'", BlockEditText.class);
        target.addForwardView = ViewBinder.findRequiredViewAsType(source, R.id.add_forward, "field 'addForwardView'", CheckBox.class);
        target.choosePic = ViewBinder.findRequiredView(source, R.id.choose_pic, "field 'choosePic'");
        target.submit = ViewBinder.findRequiredView(source, R.id.submit, "field 'submit'");
        target.atView = ViewBinder.findRequiredView(source, R.id.at, "field 'atView'");
        target.topicView = ViewBinder.findRequiredView(source, R.id.topic, "field 'topicView'");
    }

    @Override
    public void unbind() {
        // Only the reference to the activity is dropped; the view fields set in the constructor
        // stay assigned.
        this.target = null;
    }

}
