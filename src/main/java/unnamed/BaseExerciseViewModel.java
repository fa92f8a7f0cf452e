package unnamed;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.logic.IExerciseTimer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The state that an exercise screen's view model keeps beside the exercise itself: the questions
 * as they load, the user's answers and marks, the sheet's pages, the timer and the load status.
 * Subclasses load the exercise and submit it.
 */
public abstract class BaseExerciseViewModel extends BaseViewModel implements ExerciseController {
    public final List<Question> questions = new ArrayList<>();
    public final Map<Long, BaseQuestion> questionMap = new HashMap<>();
    public final ExerciseAnswerState answerState = new ExerciseAnswerState();
    public final Set<Long> markedIds = new HashSet<>();
    public final LiveValue<ExerciseStatus> loadStatusLiveData = new LiveValue<>();
    public SheetNavigator sheetNavigator;
    public IExerciseTimer timer;
    public ClockManager clockManager;

    public BaseExerciseViewModel() {
    }

    @Override
    public abstract Exercise getExercise();

    /** Sends the exercise for marking; the result arrives in {@link #getStatusLiveData()}. */
    public abstract void submitExercise();

    public abstract IExerciseTimer getExerciseTimer();

    public abstract IAnswerSync getAnswerSync();

    /** Whether the question's answer has already reached the server. */
    public abstract boolean isAnswerSynced(long questionId);

    @Override
    public BaseQuestion getQuestion(long questionId) {
        return questionMap.get(questionId);
    }

    @Override
    public ExerciseQuestionIds getQuestionIds() {
        return ExerciseQuestionIds.from(getExercise());
    }

    @Override
    public ExerciseAnswerState getAnswerState() {
        return answerState;
    }

    @Override
    public SheetNavigator getSheetNavigator() {
        return sheetNavigator;
    }

    @Override
    public IExerciseTimer getTimer() {
        return timer;
    }

    @Override
    public IAnswerSync getAnswerSyncer() {
        return getAnswerSync();
    }

    @Override
    public void setTimer(IExerciseTimer timer) {
        this.timer = timer;
    }

    @Override
    public boolean isMarked(long questionId) {
        return markedIds.contains(questionId);
    }

    @Override
    public void setMarked(long questionId, boolean marked) {
        if (marked) {
            markedIds.add(questionId);
        } else {
            markedIds.remove(questionId);
        }
    }

    @Override
    public void submit() {
        submitExercise();
    }

    @Override
    public LiveValue<ExerciseStatus> getLoadStatusLiveData() {
        return loadStatusLiveData;
    }

    /** The exercise's per-question clocks; made (from what the device kept) only when create is true. */
    public ClockManager getClockManager(boolean create) {
        if (clockManager == null && create && getExercise() != null) {
            clockManager = new ClockManager(getExercise().getId());
        }
        return clockManager;
    }
}
