/*
 * Exercise view model that fetches English questions for an exercise, groups them into question
 * suites and exposes the suites by index, along with a live current-index value; the fetch
 * rebuilds both the suite list and the exercise data from the same result.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

import java.util.ArrayList;
import java.util.List;

public class EnglishExerciseViewModel extends ExerciseViewModel implements ExerciseDataSource {

    public MutableLiveData<Integer> indexLiveData = new MutableLiveData<>();

    public List<QuestionSuite> questionSuites = new ArrayList<>();

    public EnglishExerciseViewModel(String exerciseId) {
        super(exerciseId);
    }

    /**
     * The id is used directly as a list index; null comes back when no suites are loaded or the id
     * is at or past the end, e.g. id 3 with three suites.
     */
    @Override
    public QuestionSuite getQuestionSuite(int suiteId) {
        if (CollectionUtils.isEmpty(questionSuites)
                || suiteId >= questionSuites.size()) {
            return null;
        }
        return questionSuites.get(suiteId);
    }

    @Override
    public ApiObservable<List<Question>> requestQuestions(QuestionApi api, final Exercise exercise) {
        // Ids from the exercise are joined into one request.
        return ExerciseRepository.create(subjectType)
                .getQuestions(IdUtils.joinIds(ExerciseUtils.getQuestionIds(exercise)))
                .map(englishQuestions -> {
                  List<Question> questions = new ArrayList<>();
                  for (EnglishQuestion englishQuestion : englishQuestions) {
                    questions.add(englishQuestion);
                  }
                  // Clearing and refilling the same list keeps the object that getQuestionSuite
                  // reads and drops suites from any earlier load.
                  questionSuites.clear();
                  questionSuites.addAll(QuestionSuiteUtils.groupIntoSuites(englishQuestions));
                  exerciseData = new ExerciseData(exercise.sheet.chapters, exercise.sheet.questionIds, questionSuites);
                  return questions;
                });
    }

    @Override
    public MutableLiveData<Integer> getIndexLiveData() {
        return indexLiveData;
    }

    public ExerciseData getExerciseData() {
        return (ExerciseData) exerciseData;
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String exerciseId;

        public Factory(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        /**
         * modelClass is not consulted: the result is always a new EnglishExerciseViewModel for the
         * stored exerciseId, cast to T.
         */
        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new EnglishExerciseViewModel(exerciseId);
        }
    }
}
