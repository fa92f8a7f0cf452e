/*
 * Finds each view of ShenlunManualCommentSolutionView in the inflated source by id and type and
 * stores it in the matching field; unbind releases those references. The constructor must run on
 * the UI thread and expects every id to be present in the layout.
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

public class ShenlunManualCommentSolutionView_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared.
   */
  public ShenlunManualCommentSolutionView target;

  @UiThread
  public ShenlunManualCommentSolutionView_ViewBinding(
    ShenlunManualCommentSolutionView target,
    View source
  ) {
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
    ShenlunManualCommentSolutionView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the check above.
    this.target = null;

    target.teacherContainer = null;
    target.teacherAvatarView = null;
    target.teacherNameView = null;
    target.teacherBriefView = null;
    target.contentView = null;
  }
}
