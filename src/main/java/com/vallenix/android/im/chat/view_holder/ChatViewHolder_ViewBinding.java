/*
 * Assigns each view field of a ChatViewHolder by looking up its id in the row view with
 * ViewBinder.findRequiredView, passing the field's name and its expected view class.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.vallenix.android.im.ui.RoundTextView;

import unnamed.ViewBinder;

public class ChatViewHolder_ViewBinding implements Unbinder {
    /**
     * Meant for the UI thread; all fields have to be assigned before bindMessage touches any of
     * these views.
     */
    @UiThread
    public ChatViewHolder_ViewBinding(ChatViewHolder target, View view) {
        // All thirteen view fields are assigned here, including checkView, which bindMessage also
        // tests for null before use.
        target.checkView = ViewBinder.findRequiredView(view, R.id.check, "field 'checkView'", ImageView.class);
        target.messageContainer = ViewBinder.findRequiredView(view, R.id.message_container, "field 'messageContainer'", ViewGroup.class);
        target.leftMessageContainer = ViewBinder.findRequiredView(view, R.id.left_message_container, "field 'leftMessageContainer'", ConstraintLayout.class);
        target.leftImageAvatar = ViewBinder.findRequiredView(view, R.id.left_image_avatar, "field 'leftImageAvatar'", ImageView.class);
        target.leftTextAvatar = ViewBinder.findRequiredView(view, R.id.left_text_avatar, "field 'leftTextAvatar'", RoundTextView.class);
        target.leftName = ViewBinder.findRequiredView(view, R.id.left_name, "field 'leftName'", TextView.class);
        target.leftContentContainer = ViewBinder.findRequiredView(view, R.id.left_content_container, "field 'leftContentContainer'", LinearLayout.class);
        target.rightMessageContainer = ViewBinder.findRequiredView(view, R.id.right_message_container, "field 'rightMessageContainer'", ConstraintLayout.class);
        target.rightImageAvatar = ViewBinder.findRequiredView(view, R.id.right_image_avatar, "field 'rightImageAvatar'", ImageView.class);
        target.rightTextAvatar = ViewBinder.findRequiredView(view, R.id.right_text_avatar, "field 'rightTextAvatar'", RoundTextView.class);
        target.rightName = ViewBinder.findRequiredView(view, R.id.right_name, "field 'rightName'", TextView.class);
        target.rightContentContainer = ViewBinder.findRequiredView(view, R.id.right_content_container, "field 'rightContentContainer'", LinearLayout.class);
        target.time = ViewBinder.findRequiredView(view, R.id.time, "field 'time'", TextView.class);
    }

    /**
     * Nothing is released, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
