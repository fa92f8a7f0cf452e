/*
 * Assigns the answer-card fragment's four view fields from its inflated layout: the card list, the
 * submit label, the content container used as sceneRoot, and the content ConstraintLayout. Each
 * view is looked up by resource id with its field name passed along, and its type is given as a
 * class. unbind does nothing, so the fields keep pointing at those views afterwards.
 */
package com.vallenix.android.question.common.answercard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.question.common.R;

import unnamed.ViewUtils;

public class QuestionAnswerCardFragment_ViewBinding implements Unbinder {

    @UiThread
    public QuestionAnswerCardFragment_ViewBinding(QuestionAnswerCardFragment target, View source) {
        target.recyclerView = ViewUtils.c(source, R.id.answer_card_recycler, "field 'recyclerView'", RecyclerView.class);
        target.submitView = ViewUtils.c(source, R.id.answer_card_submit, "field 'submitView'", TextView.class);
        target.sceneRoot = ViewUtils.c(source, R.id.content_container, "field 'sceneRoot'", ViewGroup.class);
        target.contentGroup = ViewUtils.c(source, R.id.content_group, "field 'contentGroup'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
    }
}
