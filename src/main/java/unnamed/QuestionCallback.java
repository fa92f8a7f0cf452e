/*
 * Receives events about one question: a changed selection, a cleared answer, requests to show its
 * analysis or a summary, and a reset.
 */
package unnamed;

import com.vallenix.android.truman.common.data.Question;
import com.vallenix.android.truman.common.data.QuestionSummary;

import java.util.List;

public interface QuestionCallback {
    void onSelectionChanged(Question question, List<Integer> selection);

    void onClearAnswer();

    void onShowAnalysis(Question question);

    void onShowSummary(Question question, QuestionSummary.AnswerSummary answerSummary, List<Integer> selection);

    void onReset();
}
