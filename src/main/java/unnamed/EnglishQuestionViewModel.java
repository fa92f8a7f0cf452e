package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.EnglishQuestion;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

import java.util.ArrayList;
import java.util.List;

/**
 * The English exercise: the exercise view model whose questions are English questions, grouped
 * into the suites that its pages show, and the index (among all the questions) of the one shown.
 */
public class EnglishQuestionViewModel extends ExerciseViewModel implements QuestionOwner {
    public final MutableLiveData<Integer> currentQuestionIndex = new MutableLiveData<>();
    public ExerciseSuiteSource suiteSource;

    public EnglishQuestionViewModel(String tiCourse) {
        super(tiCourse);
    }

    /** The questions as English questions, so that the suites can number them. */
    @Override
    public ApiObservable<List<Question>> requestQuestions(QuestionApi questionApi, Exercise exercise) {
        return super.requestQuestions(questionApi, exercise).map(questions -> {
            List<Question> englishQuestions = new ArrayList<>();
            for (Question question : questions) {
                englishQuestions.add(new EnglishQuestion(question));
            }
            return englishQuestions;
        });
    }

    /** The pages; built once the exercise and its questions have loaded, null before. */
    public ExerciseSuiteSource getSuiteSource() {
        if (suiteSource == null && sheetNavigator != null && !questions.isEmpty()) {
            suiteSource = new ExerciseSuiteSource(sheetNavigator, this);
        }
        return suiteSource;
    }

    @Override
    public QuestionSuite getQuestionSuite(int suitePosition) {
        return getSuiteSource() == null ? null : getSuiteSource().getSuite(suitePosition);
    }

    @Override
    public MutableLiveData<Integer> getCurrentQuestionIndex() {
        return currentQuestionIndex;
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String tiCourse;

        public Factory(String tiCourse) {
            this.tiCourse = tiCourse;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new EnglishQuestionViewModel(tiCourse);
        }
    }
}
