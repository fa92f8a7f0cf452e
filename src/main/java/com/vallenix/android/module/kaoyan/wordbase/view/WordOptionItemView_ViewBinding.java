/*
 * Holds the view lookups for WordOptionItemView: the constructor finds the three required child
 * views under source by id and stores them in the target's fields, and unbind clears them.
 * ButterKnife.bind(this) in the view reaches this class by its name.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.wordbase.R;

import unnamed.ViewBinder;

public class WordOptionItemView_ViewBinding implements Unbinder {
  public WordOptionItemView target;

  @UiThread
  public WordOptionItemView_ViewBinding(WordOptionItemView target, View source) {
    this.target = target;

    target.wordType = ViewBinder.findRequiredViewAsType(source, R.id.word_type, "field 'wordType'", TextView.class);
    target.answerResult = ViewBinder.findRequiredViewAsType(source, R.id.answer_result, "field 'answerResult'", ImageView.class);
    target.wordParaphrase = ViewBinder.findRequiredViewAsType(source, R.id.word_paraphrase, "field 'wordParaphrase'", TextView.class);
  }

  @Override
  public void unbind() {
    WordOptionItemView target = this.target;
    // unbind works only once: the target reference is dropped first, so a second call throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wordType = null;
    target.answerResult = null;
    target.wordParaphrase = null;
  }
}
