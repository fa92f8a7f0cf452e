/*
 * Collects the twelve child views of an answer statistics layout. These are value and label text
 * views for accuracy, fallibility and time, two Flow helpers, the correct and user answer text
 * views, and two divider views. Only bind is provided; it takes a view inflated elsewhere and
 * keeps it as a plain View, so the root's type is never checked. bind resolves the ids in a fixed
 * order and throws on the first one it cannot find, so a layout missing several ids reports only
 * the earliest.
 */
package com.vallenix.android.question.common.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class ViewSolutionAnswerStatisticsBinding implements ViewBinding2 {

    @NonNull
    public final View rootView;

    @NonNull
    public final TextView accuracyView;

    @NonNull
    public final TextView accuracyLabelView;

    @NonNull
    public final TextView fallibilityView;

    @NonNull
    public final TextView fallibilityLabelView;

    /**
     * A ConstraintLayout Flow helper; it arranges the views it references but is itself a View, so
     * bind finds it by id like the text views.
     */
    @NonNull
    public final Flow labelGroupFlow;

    @NonNull
    public final TextView timeView;

    @NonNull
    public final TextView timeLabelView;

    @NonNull
    public final Flow summaryFlow;

    @NonNull
    public final TextView correctAnswersView;

    /**
     * Both dividers are typed as plain View, so any widget carrying the divider_1 or divider_2 id
     * satisfies its lookup.
     */
    @NonNull
    public final View divider1View;

    @NonNull
    public final View divider2View;

    @NonNull
    public final TextView userAnswersView;

    public ViewSolutionAnswerStatisticsBinding(
            @NonNull View rootView,
            @NonNull TextView accuracyView,
            @NonNull TextView accuracyLabelView,
            @NonNull TextView fallibilityView,
            @NonNull TextView fallibilityLabelView,
            @NonNull Flow labelGroupFlow,
            @NonNull TextView timeView,
            @NonNull TextView timeLabelView,
            @NonNull Flow summaryFlow,
            @NonNull TextView correctAnswersView,
            @NonNull View divider1View,
            @NonNull View divider2View,
            @NonNull TextView userAnswersView) {
        this.rootView = rootView;
        this.accuracyView = accuracyView;
        this.accuracyLabelView = accuracyLabelView;
        this.fallibilityView = fallibilityView;
        this.fallibilityLabelView = fallibilityLabelView;
        this.labelGroupFlow = labelGroupFlow;
        this.timeView = timeView;
        this.timeLabelView = timeLabelView;
        this.summaryFlow = summaryFlow;
        this.correctAnswersView = correctAnswersView;
        this.divider1View = divider1View;
        this.divider2View = divider2View;
        this.userAnswersView = userAnswersView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSolutionAnswerStatisticsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            // This order decides which id an error names: accuracy, its label, fallibility, its
            // label, the label group, time, its label, summary, correct answers, the two dividers,
            // then user answers.
            id = R.id.answer_statistics_accuracy;
            TextView accuracyView = rootView.findViewById(id);
            if (accuracyView == null) {
                break missingId;
            }

            id = R.id.answer_statistics_accuracy_label;
            TextView accuracyLabelView = rootView.findViewById(id);
            if (accuracyLabelView == null) {
                break missingId;
            }

            id = R.id.answer_statistics_fallibility;
            TextView fallibilityView = rootView.findViewById(id);
            if (fallibilityView == null) {
                break missingId;
            }

            id = R.id.answer_statistics_fallibility_label;
            TextView fallibilityLabelView = rootView.findViewById(id);
            if (fallibilityLabelView == null) {
                break missingId;
            }

            id = R.id.answer_statistics_label_group;
            Flow labelGroupFlow = rootView.findViewById(id);
            if (labelGroupFlow == null) {
                break missingId;
            }

            id = R.id.answer_statistics_time;
            TextView timeView = rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.answer_statistics_time_label;
            TextView timeLabelView = rootView.findViewById(id);
            if (timeLabelView == null) {
                break missingId;
            }

            id = R.id.answer_summary;
            Flow summaryFlow = rootView.findViewById(id);
            if (summaryFlow == null) {
                break missingId;
            }

            // correct_answers is also bound by the yanyu answer binding; findViewById searches
            // only this root's own tree, so the two layouts do not collide.
            id = R.id.correct_answers;
            TextView correctAnswersView = rootView.findViewById(id);
            if (correctAnswersView == null) {
                break missingId;
            }

            id = R.id.divider_1;
            View divider1View = rootView.findViewById(id);
            if (divider1View == null) {
                break missingId;
            }

            id = R.id.divider_2;
            View divider2View = rootView.findViewById(id);
            if (divider2View == null) {
                break missingId;
            }

            id = R.id.user_answers;
            TextView userAnswersView = rootView.findViewById(id);
            if (userAnswersView == null) {
                break missingId;
            }

            // Argument order must match the constructor's parameters. Many of them share the
            // TextView type, so a swap would still compile but put views in the wrong fields.
            return new ViewSolutionAnswerStatisticsBinding(rootView, accuracyView, accuracyLabelView,
                    fallibilityView, fallibilityLabelView, labelGroupFlow, timeView, timeLabelView,
                    summaryFlow, correctAnswersView, divider1View, divider2View, userAnswersView);
        }
        // Reached only through a break, with id holding the first missing entry. For example, with
        // divider_2 absent the ten lookups before it succeed, user_answers is never searched, and
        // the message names divider_2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
