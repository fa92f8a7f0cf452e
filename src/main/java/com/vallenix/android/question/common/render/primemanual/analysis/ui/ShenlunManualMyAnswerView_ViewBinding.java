/*
 * Finds each view of ShenlunManualMyAnswerView in the inflated source by id and type and assigns
 * it to the matching field, covering the header, the correction time and score views and the
 * answer view; unbind nulls the same fields. The constructor is meant for the UI thread and needs
 * every listed id present in the layout, so its layout must differ from the one the other two
 * views share.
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

public class ShenlunManualMyAnswerView_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null.
   */
  public ShenlunManualMyAnswerView target;

  @UiThread
  public ShenlunManualMyAnswerView_ViewBinding(ShenlunManualMyAnswerView target, View source) {
    this.target = target;

    target.teacherContainer =
      ViewBinder.findRequiredViewAsType(source, R.id.teacher_container, "field 'teacherContainer'", ViewGroup.class);
    target.teacherAvatarView =
      ViewBinder.findRequiredViewAsType(source, R.id.teacher_avatar, "field 'teacherAvatarView'", SelectableRoundedImageView.class);
    target.teacherNameView =
      ViewBinder.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacherNameView'", TextView.class);
    target.createTimeView =
      ViewBinder.findRequiredViewAsType(source, R.id.create_time, "field 'createTimeView'", TextView.class);
    target.scoreView =
      ViewBinder.findRequiredViewAsType(source, R.id.score, "field 'scoreView'", TextView.class);
    target.fullScoreView =
      ViewBinder.findRequiredViewAsType(source, R.id.full_score, "field 'fullScoreView'", TextView.class);
    target.myAnswerView =
      ViewBinder.findRequiredViewAsType(source, R.id.my_answer_view, "field 'myAnswerView'", UbbView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShenlunManualMyAnswerView target = this.target;
    // Unbinding twice raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so a repeat call fails the check above.
    this.target = null;

    target.teacherContainer = null;
    target.teacherAvatarView = null;
    target.teacherNameView = null;
    target.createTimeView = null;
    target.scoreView = null;
    target.fullScoreView = null;
    target.myAnswerView = null;
  }
}
