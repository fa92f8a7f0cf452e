/*
 * Wires the UbbView and two TextViews of WordSentenceView to their layout ids in the constructor
 * and nulls them in unbind, which can run only once per binding.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.ubb.UbbView;

import unnamed.ViewBinder;

public class WordSentenceView_ViewBinding implements Unbinder {
  public WordSentenceView target;

  @UiThread
  public WordSentenceView_ViewBinding(WordSentenceView target, View source) {
    this.target = target;

    target.ubbView = ViewBinder.findRequiredViewAsType(source, R.id.word_sentence_en_tv, "field 'ubbView'", UbbView.class);
    target.chTv = ViewBinder.findRequiredViewAsType(source, R.id.word_sentence_ch_tv, "field 'chTv'", TextView.class);
    target.sourceTv = ViewBinder.findRequiredViewAsType(source, R.id.word_sentence_source, "field 'sourceTv'", TextView.class);
  }

  @Override
  public void unbind() {
    WordSentenceView target = this.target;
    // Clearing this.target before the fields means any later unbind call fails fast with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ubbView = null;
    target.chTv = null;
    target.sourceTv = null;
  }
}
