package unnamed;

import com.vallenix.android.exercise.sujective.SubjectiveSubmitter;

/**
 * The subjective page's answer submitter: the page's SubjectiveSubmitter, handed on as the
 * AnswerSubmitter that the action bar drives.
 */
public final class SubmitterHolderFactory {

    public static DependencyProvider<AnswerSubmitter> create(DependencyProvider<SubjectiveSubmitter> submitter) {
        return () -> SubjectiveSubmitterFactory.unwrap(submitter.get());
    }
}
