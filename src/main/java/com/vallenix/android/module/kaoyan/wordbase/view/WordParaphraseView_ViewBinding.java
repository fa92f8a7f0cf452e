/*
 * Binds the two TextViews of WordParaphraseView by id in the constructor and clears them in
 * unbind; the view's ButterKnife.bind call reaches this class through its name.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.wordbase.R;

import unnamed.ViewBinder;

public class WordParaphraseView_ViewBinding implements Unbinder {
  public WordParaphraseView target;

  @UiThread
  public WordParaphraseView_ViewBinding(WordParaphraseView target, View source) {
    this.target = target;

    target.paraphraseType = ViewBinder.findRequiredViewAsType(source, R.id.word_paraphrase_type, "field 'paraphraseType'", TextView.class);
    target.paraphraseInfo = ViewBinder.findRequiredViewAsType(source, R.id.word_paraphrase_info, "field 'paraphraseInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    WordParaphraseView target = this.target;
    // A cleared binding has a null target, so calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paraphraseType = null;
    target.paraphraseInfo = null;
  }
}
