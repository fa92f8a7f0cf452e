/*
 * Renders a text-answer question as a vertical list. The stem comes first as static UBB content,
 * then two labelled lines: the user's answer and the question's correct answer, both formatted by
 * question type. supports tells callers which types this card can show.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.ubb.UbbView;

/**
 * A question whose answers read as text (blank filling, translation): its stem, then the user's
 * answer and the correct answer as text.
 */
public class TextCard extends ViewHolderItem {
    public final Context context;
    public final Question question;
    public final Answer answer;

    public TextCard(Context context, Question question, Answer answer) {
        this.context = context;
        this.question = question;
        this.answer = answer;
    }

    public static boolean supports(int type) {
        // True for every blank-filling type and for translation; other types need another card.
        return QuestionTypeChecker.isBlankFilling(type) || type == Question.TRANSLATION;
    }

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        UbbView stem = QuestionViews.createStaticUbbView(context);
        stem.setUbb(question.content);
        ViewUtils.addMatchWrapContent(layout, stem);
        addAnswerLine(layout, "我的答案：", answer);
        addAnswerLine(layout, "正确答案：", question.correctAnswer);
        return layout;
    }

    /**
     * Each line is the label followed by the answer formatted for the question's type, passing "，"
     * to the formatter, and sits 10dp below the view above it.
     */
    public final void addAnswerLine(LinearLayout layout, String label, Answer lineAnswer) {
        TextView textView = QuestionViews.createTextView(context);
        textView.setText(label + QuestionTypeChecker.formatAnswer(question.type, lineAnswer, "，"));
        ViewUtils.addMatchWrapContent(layout, textView);
        ViewUtils.setMargins(textView, 0, DensityUtils.dp(10), 0, 0);
    }
}
