/*
 * Maps a question's answer and grading to an index-view mode: no answer, right or wrong. Checks
 * run in a fixed order. An unanswered answer wins over any analysis, and an objective match wins
 * over scores.
 */
package unnamed;

import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.WritingAnalysis;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;
import com.vallenix.android.question.common.view.QuestionIndexView;

public class QuestionIndexModes {

    public static QuestionIndexView.Mode resolveAnswerMode(int questionType,
                                                           Answer answer,
                                                           Answer correctAnswer,
                                                           Object analysis) {
        if (answer == null || !answer.isAnswered()) {
            return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
        }
        // A null correctAnswer skips the objective check and falls through to the analysis checks.
        if (correctAnswer != null && answer.isCorrect(correctAnswer)) {
            return QuestionIndexView.Mode.SOLUTION_RIGHT;
        }
        if (analysis instanceof QuestionAnalysis) {
            QuestionAnalysis qa = (QuestionAnalysis) analysis;
            // Reaching the preset score counts as right, for example 8 against a preset of 8.
            if (qa.getScore() >= qa.getDPresetScore()) {
                return QuestionIndexView.Mode.SOLUTION_RIGHT;
            }
        }
        if (analysis instanceof WritingAnalysis) {
            WritingAnalysis wa = (WritingAnalysis) analysis;
            // A writing score equal to or above full mark counts as right.
            if (wa.score >= wa.fullMark) {
                return QuestionIndexView.Mode.SOLUTION_RIGHT;
            }
        }
        // 主观题尚无分析结果时按未作答显示
        if (analysis == null && (answer instanceof WritingAnswer || answer instanceof RichTextAnswer)) {
            return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
        }
        // Everything else is wrong, including graded scores below the threshold.
        return QuestionIndexView.Mode.SOLUTION_WRONG;
    }

    public static QuestionIndexView.Mode resolveQuestionMode(Question question,
                                                             Answer answer,
                                                             Object analysis) {
        // A missing question is shown as unanswered, without looking at the answer.
        if (question == null) {
            return QuestionIndexView.Mode.SOLUTION_NO_ANSWER;
        }
        return resolveAnswerMode(question.type, answer, question.correctAnswer, analysis);
    }
}
