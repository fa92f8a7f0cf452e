/*
 * Builds a new AnswerRecord on each get() from the providers' current hand-marked answer and
 * analysis; a null answer gives a hidden section.
 */
package unnamed;

import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;
import com.vallenix.android.question.common.data.shenlun.report.QuestionAnalysis;

/**
 * The hand-marked answer section of a question.
 */
public final class AnswerRecordFactory {

    public static DependencyProvider<AnswerRecord> create(DependencyProvider<PrimeManualUserAnswer> answer, DependencyProvider<QuestionAnalysis> analysis, DependencyProvider<NoteEditor> noteEditor) {
        return () -> new AnswerRecord(answer.get(), analysis.get());
    }
}
