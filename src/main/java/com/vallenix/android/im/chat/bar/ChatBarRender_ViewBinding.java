/*
 * Fills six view fields of a ChatBarRender from an inflated layout, looking each up by resource id
 * under source and requesting it as the field's type through ViewBinder.findRequiredViewAsType,
 * with a label naming the target field. All work happens in the constructor, and unbind does
 * nothing.
 */
package com.vallenix.android.im.chat.bar;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinder;

public class ChatBarRender_ViewBinding implements Unbinder {
  @UiThread
  public ChatBarRender_ViewBinding(ChatBarRender target, View source) {
    target.barBack = ViewBinder.findRequiredViewAsType(source, R.id.bar_back, "field 'barBack'", ImageView.class);
    target.barTitle = ViewBinder.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    target.barSubTitle = ViewBinder.findRequiredViewAsType(source, R.id.bar_sub_title, "field 'barSubTitle'", TextView.class);
    target.actionText = ViewBinder.findRequiredViewAsType(source, R.id.action_text, "field 'actionText'", TextView.class);
    target.actionBtn = ViewBinder.findRequiredViewAsType(source, R.id.action_btn, "field 'actionBtn'", ImageView.class);
    target.otherUnreadCount = ViewBinder.findRequiredViewAsType(source, R.id.other_unread_count, "field 'otherUnreadCount'", RoundCornerButton.class);
  }

  /**
   * Nothing is released here, so the target's fields keep referencing their views after unbind.
   */
  @Override
  public void unbind() {
  }
}
