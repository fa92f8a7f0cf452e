/*
 * Shows the page of a question whose type the screen can't answer. newInstance stores the question
 * id and sheet name as arguments for BaseQuestionFragment to read in onViewCreated. createView
 * builds a centred LinearLayout in code as the root. When the base class renders into that root, a
 * single text view with a fixed notice is added.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;

/** The page of a question whose type this screen can't answer: it says so. */
public class BaseUnSupportFragment extends BaseQuestionFragment {
    public LinearLayout rootLayout;

    /**
     * Without these arguments questionId keeps its default of 0 and the base class asks the
     * exercise for that id.
     */
    public static BaseUnSupportFragment newInstance(long questionId, String sheetName) {
        BaseUnSupportFragment fragment = new BaseUnSupportFragment();
        fragment.setArguments(createArguments(questionId, sheetName));
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Built in code, not inflated; the base class clears its children and sets vertical
        // orientation before each render.
        rootLayout = new LinearLayout(container.getContext());
        rootLayout.setGravity(Gravity.CENTER);
        return rootLayout;
    }

    @NonNull
    @Override
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void renderQuestion(@NonNull LinearLayout rootLayout, @NonNull Question question, Answer answer) {
        TextView textView = new TextView(rootLayout.getContext());
        textView.setText("暂不支持该题型");
        rootLayout.addView(textView);
    }
}
