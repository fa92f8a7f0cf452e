/*
 * Renders a link-up question: a description panel, an optional quote text and a LinkUpView bound
 * to the question's accessory and current answer set. Each change made in the LinkUpView goes to
 * exerciseController as the new answer while the editable flag is true. Otherwise a toast is shown
 * and nothing is saved. The flag lives in a ValueLiveData that setEditable updates, that is saved
 * to and restored from instance state, and that drives LinkUpView.setEnabled through an observer
 * tied to the view lifecycle.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.accessory.LinkUpAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.AnswerSet;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.LinkUpView;
import com.vallenix.android.ubb.UbbView;

import java.util.Arrays;

import unnamed.DensityUtils2;
import unnamed.ListUtils2;
import unnamed.StepQuotePanelBuilder;
import unnamed.ViewUtils;
import unnamed.ValueLiveData;

public class LinkUpFragment extends BaseQuestionFragment {

    public final ValueLiveData<Boolean> editable = new ValueLiveData<>(true);
    public LinearLayout rootLayout;

    /**
     * Accepts exactly the two type codes 84 and 91.
     */
    public static boolean isLinkUpType(Question question) {
        return question.getType() == 84 || question.getType() == 91;
    }

    public static BaseQuestionFragment newInstance(long questionId, String tiCourse) {
        LinkUpFragment fragment = new LinkUpFragment();
        fragment.setArguments(createArguments(questionId, tiCourse));
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is an empty LinearLayout created in code and exposed through getRootLayout.
        rootLayout = new LinearLayout(container.getContext());
        return rootLayout;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // True is written only when the live value is Boolean.TRUE, so a null value is saved as
        // false.
        outState.putBoolean("com.vallenix.android.question.common.fragment.editable", editable.getValue() == Boolean.TRUE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // After recreation the saved flag replaces the initial true. Without saved state the
        // default of true stays.
        if (savedInstanceState != null) {
            editable.setValue(savedInstanceState.getBoolean("com.vallenix.android.question.common.fragment.editable", true));
        }
    }

    @Override
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    public void renderQuestion(LinearLayout linearLayout, Question question, Answer answer) {
        StepQuotePanelBuilder stepQuotePanelBuilder = new StepQuotePanelBuilder(
                question, exerciseController);
        // The description panel is added full width with 20dp side margins and a 15dp top margin.
        stepQuotePanelBuilder.createDescPanel(linearLayout, this, (QuestionDescPanel questionDescPanel) -> {
            DensityUtils2.dp2px(10.0F);
            int topMargin = DensityUtils2.dp2px(15.0F);
            ViewUtils.addMatchWrapContent(linearLayout, questionDescPanel);
            ViewUtils.setMargins(questionDescPanel, DensityUtils2.dp2px(20.0F), topMargin, DensityUtils2.dp2px(20.0F), 0);
        });
        stepQuotePanelBuilder.loadQuoteUbb(linearLayout, (UbbView quoteTextView) -> {
            // A null quote view adds nothing to the layout.
            if (quoteTextView == null) {
                return;
            }
            DensityUtils2.dp2px(10.0F);
            int topMargin = DensityUtils2.dp2px(15.0F);
            ViewUtils.addMatchWrapContent(linearLayout, quoteTextView);
            ViewUtils.setMargins(quoteTextView, DensityUtils2.dp2px(20.0F), topMargin, DensityUtils2.dp2px(20.0F), 0);
        });
        LinkUpView linkUpView = new LinkUpView(linearLayout.getContext());
        // Top and bottom padding of 80dp and 180dp leaves room around the link-up area.
        linkUpView.setPadding(
                DensityUtils2.dp2px(20.0F),
                DensityUtils2.dp2px(80.0F),
                DensityUtils2.dp2px(20.0F),
                DensityUtils2.dp2px(180.0F));
        ViewUtils.addMatchWrapContent(linearLayout, linkUpView);
        // Uses the first accessory that matches either code, 116 or 112.
        LinkUpAccessory linkUpAccessory = (LinkUpAccessory) ListUtils2.findFirstAccessory(
                question.getAccessories(), Arrays.asList(new Integer[]{116, 112}));
        // An answer of any other type, or null, is passed to the view as null.
        AnswerSet answerSet = answer instanceof AnswerSet ? (AnswerSet) answer : null;
        linkUpView.bindWithListener(linkUpAccessory, answerSet, newAnswer -> {
            // Edits are stored only while the flag holds true. Otherwise a short toast says the
            // practice was submitted and the answer will not be saved.
            if (editable.getValue() == Boolean.TRUE) {
                exerciseController.setAnswer(questionId, newAnswer);
            } else {
                ToastUtils.showShort("练习已经提交，答案不会再保存");
            }
        });
        // Earlier observers are removed first, so that if renderQuestion runs again only the
        // newest LinkUpView follows the flag.
        editable.removeObservers(getViewLifecycleOwner());
        editable.observe(getViewLifecycleOwner(), linkUpView::setEnabled);
    }

    @Override
    public void setEditable(boolean editable) {
        // updateValue reaches the observer above, which enables or disables the LinkUpView, and it
        // also decides whether edits are saved.
        this.editable.updateValue(editable);
    }
}
