/*
 * When constructed, looks up the view with id word_question_view in the given root, typed as
 * WordQuestionCardView and required, and assigns it to the fragment's wordQuestionView; the quoted
 * field name is passed along as the lookup's description.
 */
package com.vallenix.android.module.kaoyan.reciteword.question.base;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.wordbase.question.render.WordQuestionCardView;

import unnamed.ViewBinder;

public class WordSingleOptionFragment_ViewBinding implements Unbinder {

    @UiThread
    public WordSingleOptionFragment_ViewBinding(WordSingleOptionFragment target, View source) {
        target.wordQuestionView = ViewBinder.findRequiredViewAsType(source, R.id.word_question_view, "field 'wordQuestionView'", WordQuestionCardView.class);
    }

    @Override
    public void unbind() {
    }
}
