/*
 * Binds the question_translation_reasoning_view layout: a ConstraintLayout root holding a
 * WrapContentViewPager, a TextView and a RecyclerView. Both inflate overloads inflate the layout
 * and end in bind. bind looks up the three children by id, in the order pager, text, list, and
 * builds the binding only when every lookup returns a view.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;

import unnamed.ViewBinding2;

public final class QuestionTranslationReasoningViewBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final WrapContentViewPager detailSvgViewPager;
    @NonNull
    public final TextView nextQuestion;
    @NonNull
    public final RecyclerView reasoningItems;

    public QuestionTranslationReasoningViewBinding(@NonNull ConstraintLayout root,
                                            @NonNull WrapContentViewPager detailSvgViewPager,
                                            @NonNull TextView nextQuestion,
                                            @NonNull RecyclerView reasoningItems) {
        this.root = root;
        this.detailSvgViewPager = detailSvgViewPager;
        this.nextQuestion = nextQuestion;
        this.reasoningItems = reasoningItems;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static QuestionTranslationReasoningViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent and no attachment, equivalent to inflate(inflater, null,
        // false).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuestionTranslationReasoningViewBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater see the container
        // without adding to it. The explicit addView below then attaches only when asked, with a
        // non-null parent required in that case.
        View root = inflater.inflate(R.layout.question_translation_reasoning_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QuestionTranslationReasoningViewBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup jumps out of the block. The three ids are assigned just before each
        // lookup, so id at the jump is the one that failed.
        missingId: {
            id = R.id.detail_svg_view_pager;
            WrapContentViewPager detailSvgViewPager = rootView.findViewById(id);
            if (detailSvgViewPager == null) {
                break missingId;
            }

            id = R.id.next_question;
            TextView nextQuestion = rootView.findViewById(id);
            if (nextQuestion == null) {
                break missingId;
            }

            id = R.id.reasoning_items;
            RecyclerView reasoningItems = rootView.findViewById(id);
            if (reasoningItems == null) {
                break missingId;
            }

            // The ConstraintLayout cast on rootView happens only after all three children have
            // been found.
            return new QuestionTranslationReasoningViewBinding((ConstraintLayout) rootView, detailSvgViewPager,
                    nextQuestion, reasoningItems);
        }
        // The thrown NullPointerException carries the resource name of the missing child, not its
        // numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
