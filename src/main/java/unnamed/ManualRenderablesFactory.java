/*
 * Builds a lazy provider of the renderable sections of a hand-marked question.
 */
package unnamed;

import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;

import java.util.ArrayList;
import java.util.List;

/**
 * The sections of a hand-marked question: its marked answer.
 */
public final class ManualRenderablesFactory {

    public static DependencyProvider<List<RenderableItem>> create(DependencyProvider<PrimeManualUserAnswer> answer, DependencyProvider<AnswerRecord> answerRecord, DependencyProvider<NoteEditor> noteEditor) {
        // The providers are read only when get is called, so each call builds a fresh list from
        // the current answer.
        return () -> {
            List<RenderableItem> items = new ArrayList<>();
            // The answer record is added only when a user answer exists.
            if (answer.get() != null) {
                items.add(answerRecord.get());
            }
            return items;
        };
    }
}
