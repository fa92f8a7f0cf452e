/*
 * Finds each view of ShenlunManualContentView in the inflated source by id and type and stores it
 * in the matching field; unbind releases them. The constructor is meant for the UI thread, and
 * each lookup passes the field's name as its description.
 */
package com.vallenix.android.question.common.render.primemanual.analysis.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinder;

public class ShenlunManualContentView_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null.
   */
  public ShenlunManualContentView target;

  @UiThread
  public ShenlunManualContentView_ViewBinding(ShenlunManualContentView target, View source) {
    this.target = target;

    target.teacherContainer =
      ViewBinder.findRequiredViewAsType(source, R.id.teacher_container, "field 'teacherContainer'", ViewGroup.class);
    target.teacherAvatarView =
      ViewBinder.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatarView'", SelectableRoundedImageView.class);
    target.teacherNameView =
      ViewBinder.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameView'", TextView.class);
    target.teacherBriefView =
      ViewBinder.findRequiredViewAsType(source, R.id.teacher_brief, "field 'teacherBriefView'", TextView.class);
    target.contentView =
      ViewBinder.findRequiredViewAsType(source, R.id.content, "field 'contentView'", UbbView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenlunManualContentView target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above catches any repeat call.
    this.target = null;

    target.teacherContainer = null;
    target.teacherAvatarView = null;
    target.teacherNameView = null;
    target.teacherBriefView = null;
    target.contentView = null;
  }
}
