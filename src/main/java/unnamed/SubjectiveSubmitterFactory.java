/*
 * Adds provide, which returns getOrCompute's result for a lazy submitter, and unwrap, which
 * upcasts a SubjectiveSubmitter to AnswerSubmitter.
 */
package unnamed;

import com.vallenix.android.exercise.sujective.SubjectiveSubmitter;

public class SubjectiveSubmitterFactory extends ValueOrSupplier<AnswerSubmitter>
{
    public AnswerSubmitter provide(final Lazy<AnswerSubmitter> lazy) {
        return getOrCompute(lazy);
    }
    
    public static AnswerSubmitter unwrap(final SubjectiveSubmitter subjectiveSubmitter) {
        return subjectiveSubmitter;
    }
}
