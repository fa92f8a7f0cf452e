/*
 * Builds a collapsible "我的作答" section whose view the category's createView makes on demand. That
 * view is a vertical layout holding a ScoreCard (the preset score and the score received) and,
 * below it, a text view with the answer formatted for the question type and joined by a Chinese
 * comma. The collapse flags and the listener pass straight to SectionRender.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.render.SectionRender;

/**
 * The "我的作答" section of a scored written answer: the score it got out of the full mark, then the
 * answer's text.
 */
public class AnalysisCard extends SectionRender {

    public AnalysisCard(Context context, CollapseListener collapseListener, boolean collapsible, boolean showBottomCollapse,
                        boolean collapsed, Answer answer, QuestionAnalysis analysis, ViewGroup scrollContainer) {
        super(context, "我的作答", new AbstractCategory() {
            @Override
            public View createView() {
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                ViewUtils.addMatchWrapContent(layout, new ScoreCard(context, analysis.getDPresetScore(), analysis.getScore()).getView());
                TextView answerView = QuestionViews.createTextView(context);
                answerView.setText(QuestionTypeChecker.formatAnswer(analysis.getQuestionType(), answer, "，"));
                ViewUtils.addMatchWrapContent(layout, answerView);
                // Sets only a top margin, which puts 10 dp between the score card and the answer
                // text.
                ViewUtils.setMargins(answerView, 0, DensityUtils.dp(10), 0, 0);
                return layout;
            }
        }, collapseListener, collapsible, showBottomCollapse, collapsed);
    }
}
