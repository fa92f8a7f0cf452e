package unnamed;

import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

/**
 * The exercise that an English exercise's pages (one page per question suite) belong to: besides
 * the exercise itself, its questions grouped into suites and the exercise-wide index of the
 * question shown.
 */
public interface QuestionOwner extends ExerciseController {

    /** The suite on a page; null until the questions have loaded. */
    QuestionSuite getQuestionSuite(int suitePosition);

    MutableLiveData<Integer> getCurrentQuestionIndex();
}
