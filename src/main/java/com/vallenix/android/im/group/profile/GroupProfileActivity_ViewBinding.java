/*
 * Binds and unbinds the nine view fields of GroupProfileActivity. The constructor looks up each
 * field by its layout id under the source view, as a required view of the given type. unbind
 * clears every field and the target. The binding is single use: a second unbind finds target null
 * and throws.
 */
package com.vallenix.android.im.group.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.ProfileItem;
import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class GroupProfileActivity_ViewBinding implements Unbinder {
  public GroupProfileActivity target;

  @UiThread
  public GroupProfileActivity_ViewBinding(GroupProfileActivity target, View source) {
    this.target = target;

    // The quoted field name is passed with each lookup, so a missing or wrongly typed view can be
    // reported by field.
    target.nameView = ViewBinder.findRequiredViewAsType(source, R.id.groupName, "field 'nameView'", ProfileItem.class);
    target.groupNoticeView = ViewBinder.findRequiredViewAsType(source, R.id.groupNotice, "field 'groupNoticeView'", ProfileItem.class);
    target.groupFileView = ViewBinder.findRequiredViewAsType(source, R.id.groupFile, "field 'groupFileView'", ProfileItem.class);
    target.groupLeaveView = ViewBinder.findRequiredViewAsType(source, R.id.groupLeave, "field 'groupLeaveView'", ProfileItem.class);
    target.groupFeedbackView = ViewBinder.findRequiredViewAsType(source, R.id.groupFeedback, "field 'groupFeedbackView'", ProfileItem.class);
    target.groupBirthdayView = ViewBinder.findRequiredViewAsType(source, R.id.groupBirthday, "field 'groupBirthdayView'", ProfileItem.class);
    target.memberView = ViewBinder.findRequiredViewAsType(source, R.id.member, "field 'memberView'", ProfileItem.class);
    target.setAllShutUpView = ViewBinder.findRequiredViewAsType(source, R.id.setAllShutUp, "field 'setAllShutUpView'", ProfileItem.class);
    target.quitGroupBtn = ViewBinder.findRequiredViewAsType(source, R.id.quit_group_btn, "field 'quitGroupBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupProfileActivity target = this.target;
    // Clearing target first makes any later unbind call fail here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.groupNoticeView = null;
    target.groupFileView = null;
    target.groupLeaveView = null;
    target.groupFeedbackView = null;
    target.groupBirthdayView = null;
    target.memberView = null;
    target.setAllShutUpView = null;
    target.quitGroupBtn = null;
  }
}
