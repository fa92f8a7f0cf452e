package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.gwy.question.exercise.question.ExerciseViewModel;
import com.vallenix.android.question.common.view.OptionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The recite exercise's view model: it loads the exercise's questions as solutions (with their
 * answers and analyses, shown as soon as a question is answered) and keeps the option states of
 * each question.
 */
public class ReciteExerciseViewModel extends ExerciseViewModel implements ExerciseDataSource {
    public final Map<Long, OptionButton.QuestionState[]> optionStates = new HashMap<>();

    public ReciteExerciseViewModel(String tiCourse) {
        super(tiCourse);
    }

    @Override
    public ApiObservable<List<Question>> requestQuestions(QuestionApi questionApi, Exercise exercise) {
        return ApiUrls.getQuestionApi(subjectType)
                .getSolutionsByQuestionIds(IdUtils.join(ExerciseQuestionIds.from(exercise)))
                .map(wrapper -> wrapper.solutions == null ? new ArrayList<>() : new ArrayList<>(wrapper.solutions));
    }

    @Override
    public Question getSolution(long questionId) {
        return (Question) getQuestion(questionId);
    }

    @Override
    public OptionButton.QuestionState[] getStates(long questionId) {
        return optionStates.get(questionId);
    }

    @Override
    public void saveStates(long questionId, OptionButton.QuestionState[] states) {
        optionStates.put(questionId, states);
    }
}
