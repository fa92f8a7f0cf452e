/*
 * Wraps the module's lookup in a provider. The question id is read from its own provider on each
 * get(), not when the provider is made.
 */
package unnamed;

import com.vallenix.android.question.common.data.primemanual.PrimeManualUserAnswer;

/**
 * The hand-marked answer of one question.
 */
public final class PrimeManualAnswerFactory {

    public static DependencyProvider<PrimeManualUserAnswer> create(SolutionViewModule module, DependencyProvider<Long> questionId) {
        return () -> module.providePrimeManualAnswer(questionId.get());
    }
}
