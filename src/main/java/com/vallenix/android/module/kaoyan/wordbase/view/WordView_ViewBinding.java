/*
 * Binding for WordView: the constructor resolves eight required views from source by id and
 * assigns them to the target's fields, and unbind nulls the same fields once. explainLayout is
 * looked up as a plain View; the others are fetched as their declared types, such as UbbView,
 * LinearLayout and FbScrollView.
 */
package com.vallenix.android.module.kaoyan.wordbase.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.FbScrollView;

import unnamed.ViewBinder;

public class WordView_ViewBinding implements Unbinder {
  public WordView target;

  @UiThread
  public WordView_ViewBinding(WordView target, View source) {
    this.target = target;

    target.nameView = ViewBinder.findRequiredViewAsType(source, R.id.word_detail_name_tv, "field 'nameView'", UbbView.class);
    target.collectBtn = ViewBinder.findRequiredViewAsType(source, R.id.collect_btn, "field 'collectBtn'", ImageView.class);
    target.phoneticTv = ViewBinder.findRequiredViewAsType(source, R.id.word_detail_phonetic_tv, "field 'phoneticTv'", TextView.class);
    target.audioIv = ViewBinder.findRequiredViewAsType(source, R.id.word_detail_audio_iv, "field 'audioIv'", ImageView.class);
    target.paraphraseLayout = ViewBinder.findRequiredViewAsType(source, R.id.word_detail_paraphrase_layout, "field 'paraphraseLayout'", LinearLayout.class);
    target.sentenceLayout = ViewBinder.findRequiredViewAsType(source, R.id.word_detail_sentence_layout, "field 'sentenceLayout'", LinearLayout.class);
    // explainLayout is declared as View, so the untyped lookup is enough and no cast is requested.
    target.explainLayout = ViewBinder.findRequiredView(source, R.id.explain_layout, "field 'explainLayout'");
    target.scrollView = ViewBinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", FbScrollView.class);
  }

  @Override
  public void unbind() {
    WordView target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind finds it null and
    // throws IllegalStateException rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so the view no longer holds its child
    // views through these fields after unbind.
    target.nameView = null;
    target.collectBtn = null;
    target.phoneticTv = null;
    target.audioIv = null;
    target.paraphraseLayout = null;
    target.sentenceLayout = null;
    target.explainLayout = null;
    target.scrollView = null;
  }
}
