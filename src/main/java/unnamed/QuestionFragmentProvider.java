/*
 * Returns the wrapped ExerciseSubmitHolder from get(), first passing it to
 * BaseQuestionFragment.asCallbackHost; the same holder comes back on every call.
 */
package unnamed;

import com.vallenix.android.gwy.question.exercise.recite.BaseQuestionFragment;

public final class QuestionFragmentProvider implements PointProvider {
    public final ExerciseSubmitHolder fragment;

    public QuestionFragmentProvider(ExerciseSubmitHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        ExerciseSubmitHolder holder = fragment;
        BaseQuestionFragment.asCallbackHost(holder);
        return holder;
    }
}
