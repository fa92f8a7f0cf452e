/*
 * Shows up to three answer statistics for a question: time taken, correct rate, and the
 * most-chosen wrong option, each as a label and value pair. The static checks decide which
 * statistics apply for a question type and its data, and they need no view instance.
 * bindStatistics runs those checks, fills each pair and shows or hides it. It then calls
 * updateDividers, which sets the dividers and the Flow's wrap count from how many statistics are
 * shown. The layout is inflated in an instance initializer, so views is ready whichever
 * constructor runs.
 */
package com.vallenix.android.question.common.view.solution;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.business.question.data.QuestionMeta;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.question.common.R;

import unnamed.Callback;
import unnamed.QuestionTypeChecker;
import unnamed.TimeUtils;
import unnamed.ViewHelper;

/**
 * 答题数据统计。
 * - 用时
 * - 正确率
 * - 易错项
 */
public class SolutionAnswerStatisticsView extends ConstraintLayout {
    public ViewHelper views;

    /**
     * Returns null for null meta, for types 76 and 79, when the most wrong answer is not a
     * ChoiceAnswer, or when QuestionTypeChecker does not treat the type as a choice question.
     * Otherwise it returns the formatted choice answer. The && chain runs left to right, so
     * getMostWrongAnswer is called only after both type exclusions pass.
     */
    public static String getFallibilityText(QuestionMeta questionMeta, int questionType) {
        if (questionMeta == null) {
            return null;
        }

        Answer answer = null;
        if (questionType != 76
                && questionType != 79
                && (answer = questionMeta.getMostWrongAnswer()) instanceof ChoiceAnswer
                && QuestionTypeChecker.isChoice(questionType)) {
            return QuestionTypeChecker.formatChoiceAnswer(questionType, (ChoiceAnswer) answer, "");
        }
        return null;
    }

    public static boolean hasFallibility(QuestionMeta questionMeta, int questionType) {
        return !TextUtils.isEmpty(getFallibilityText(questionMeta, questionType));
    }

    /**
     * Because && binds tighter than ||, each pair of range bounds groups together. Accuracy is
     * hidden for types 88 and 90, for 101 to 104 and for 21 to 26, and also for null meta or a
     * totalCount of zero or less.
     */
    public static boolean hasAccuracy(QuestionMeta questionMeta, int questionType) {
        return !(questionType == 88
                || questionType >= 101
                && questionType <= 104
                || questionType >= 21
                && questionType <= 26
                || questionType == 90
                || questionMeta == null
                || questionMeta.getTotalCount() <= 0);
    }

    /**
     * Uses the same type exclusions as hasAccuracy plus 1042. A time of 0 still counts; only a
     * negative time or a null answer hides it.
     */
    public static boolean hasTime(UserAnswer userAnswer, int questionType) {
        return !(questionType == 88
                || questionType == 90
                || questionType == 1042
                || (questionType >= 101
                && questionType <= 104)
                || (questionType >= 21
                && questionType <= 26)
                || userAnswer == null
                || userAnswer.getTime() < 0);
    }

    public static boolean hasAnyStatistic(QuestionMeta questionMeta, int questionType, UserAnswer userAnswer) {
        return hasTime(userAnswer, questionType)
                || hasAccuracy(questionMeta, questionType)
                || hasFallibility(questionMeta, questionType);
    }

    {
        // Instance initializers run right after the superclass constructor returns and before each
        // constructor body here, so views exists for all three constructors.
        initViews();
    }

    public SolutionAnswerStatisticsView(Context context) {
        super(context);
    }

    public SolutionAnswerStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolutionAnswerStatisticsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_solution_answer_statistics, this);
        views = new ViewHelper(this);
    }

    public void applyTo(Callback<View> callback) {
        callback.accept(this);
    }

    /**
     * Dividers sit between shown statistics: three shown gives both dividers, two gives only
     * divider_1, and one or none gives none. The Flow's maximum elements per row is then set to
     * the number shown.
     */
    public void updateDividers(boolean showTime, boolean showAccuracy, boolean showFallibility) {
        int statisticCount = 0
                + (showTime ? 1 : 0)
                + (showAccuracy ? 1 : 0)
                + (showFallibility ? 1 : 0);

        if (statisticCount > 2) {
            views.setVisibility(R.id.divider_1, View.VISIBLE);
            views.setVisibility(R.id.divider_2, View.VISIBLE);
        } else if (statisticCount > 1) {
            views.setVisibility(R.id.divider_1, View.VISIBLE);
            views.setVisibility(R.id.divider_2, View.GONE);
        } else {
            views.setVisibility(R.id.divider_1, View.GONE);
            views.setVisibility(R.id.divider_2, View.GONE);
        }
        Flow flow = (Flow) views.getView(R.id.answer_statistics_label_group);
        flow.setMaxElementsWrap(statisticCount);
    }

    public void bindStatistics(
            QuestionMeta questionMeta, int questionType, UserAnswer userAnswer,
            String accuracyLabelText
    ) {
        boolean showTime;
        // The do/while(false) runs once; break skips the formatting when time is hidden.
        do {
            showTime = hasTime(userAnswer, questionType) && userAnswer != null;
            views.setVisible(R.id.answer_statistics_time_label, showTime);
            views.setVisible(R.id.answer_statistics_time, showTime);
            if (!showTime) {
                break;
            }

            SpanUtils spanUtils = new SpanUtils();
            // Part 0 is shown with 分 only when it is positive. Part 1 is shown with 秒 when it is
            // positive or when part 0 is not, so a zero split reads "0秒" and [2, 0] reads just
            // "2分". Numbers are bold and units are scaled by the font proportion.
            int[] timeArr = TimeUtils.splitDuration(userAnswer.getTime());
            if (timeArr[0] > 0) {
                spanUtils.append(String.valueOf(timeArr[0]));
                spanUtils.setBold();
                spanUtils.append("分");
                spanUtils.setFontProportion(0.5416667F);
            }
            if (timeArr[1] > 0 || timeArr[0] <= 0) {
                spanUtils.append(String.valueOf(timeArr[1]));
                spanUtils.setBold();
                spanUtils.append("秒");
                spanUtils.setFontProportion(0.5416667F);
            }
            views.setText(R.id.answer_statistics_time, spanUtils.create());
        } while (false);

        boolean showAccuracy;
        do {
            showAccuracy = hasAccuracy(questionMeta, questionType);
            views.setVisible(R.id.answer_statistics_accuracy_label, showAccuracy);
            views.setVisible(R.id.answer_statistics_accuracy, showAccuracy);

            // The label and value texts are set even when the pair is hidden.
            views.setText(R.id.answer_statistics_accuracy_label, accuracyLabelText);
            // Rounds the ratio and clamps it at 0, e.g. 66.6 shows "67%"; null meta shows "0%".
            int percentage = questionMeta == null
                    ? 0
                    : Math.max(0, (int) Math.round(questionMeta.getCorrectRatio()));
            SpanUtils spanUtils = new SpanUtils();
            spanUtils.append(String.valueOf(percentage));
            spanUtils.setBold();
            spanUtils.append("%");
            spanUtils.setFontProportion(0.5416667F);
            views.setText(R.id.answer_statistics_accuracy, spanUtils.create());
        } while (false);

        boolean showFallibility;
        do {
            showFallibility = hasFallibility(questionMeta, questionType);
            views.setVisible(R.id.answer_statistics_fallibility_label, showFallibility);
            views.setVisible(R.id.answer_statistics_fallibility, showFallibility);

            // The text is set even when it is null, which is exactly the case where the pair is
            // hidden.
            views.setText(R.id.answer_statistics_fallibility, getFallibilityText(questionMeta, questionType));
        } while (false);

        updateDividers(showTime, showAccuracy, showFallibility);
    }
}
