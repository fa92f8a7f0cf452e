package unnamed;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.question.common.logic.IExerciseTimer;

/**
 * What an exercise screen and its pages read from the exercise being answered: the exercise, its
 * questions in sheet order, the user's answers and marks, the timer and the submit. The callers
 * name some members in more than one way; the defaults lead those names to one member.
 */
public interface ExerciseController {

    ClockManager getClockManager(boolean create);

    Exercise getExercise();

    BaseQuestion getQuestion(long questionId);

    ExerciseQuestionIds getQuestionIds();

    ExerciseAnswerState getAnswerState();

    /** The sheet's pages: chapter pages and question pages. */
    SheetNavigator getSheetNavigator();

    IExerciseTimer getTimer();

    /** The sync that posts the user's answers while the exercise is answered. */
    IAnswerSync getAnswerSyncer();

    void setTimer(IExerciseTimer timer);

    boolean isMarked(long questionId);

    void setMarked(long questionId, boolean marked);

    void submit();

    /** The load of the exercise and its questions. */
    LiveValue<ExerciseStatus> getLoadStatusLiveData();

    /** The submit of the exercise. */
    LiveValue<ExerciseStatus> getStatusLiveData();

    default LiveValue<ExerciseStatus> getLoadLiveData() {
        return getLoadStatusLiveData();
    }

    default LiveValue<ExerciseStatus> getLoadResult() {
        return getLoadStatusLiveData();
    }

    default LiveValue<ExerciseStatus> getLoadStatus() {
        return getLoadStatusLiveData();
    }

    default LiveValue<ExerciseStatus> getLoadState() {
        return getLoadStatusLiveData();
    }

    default LiveValue<ExerciseStatus> getSubmitLiveData() {
        return getStatusLiveData();
    }

    default LiveValue<ExerciseStatus> getSubmitResult() {
        return getStatusLiveData();
    }

    default LiveValue<ExerciseStatus> getSubmitState() {
        return getStatusLiveData();
    }

    default ExerciseAnswerState getAnswerManager() {
        return getAnswerState();
    }

    default ExerciseAnswerState getAnswerStore() {
        return getAnswerState();
    }

    default ExerciseAnswerState getAnswerHolder() {
        return getAnswerState();
    }

    default ExerciseAnswerState getAnswerCache() {
        return getAnswerState();
    }

    default SheetNavigator getNavigator() {
        return getSheetNavigator();
    }

    default SheetNavigator getPages() {
        return getSheetNavigator();
    }

    default SheetNavigator getQuestionOrder() {
        return getSheetNavigator();
    }

    default SheetNavigator getQuestionIndexer() {
        return getSheetNavigator();
    }

    default SheetNavigator getQuestionLocator() {
        return getSheetNavigator();
    }

    /** Whether a question was answered before, so the screen can reopen where the user left. */
    default boolean hasLastIndex() {
        return ExerciseProgress.getLastQuestionIndex(this) >= 0;
    }

    /** The page of the last question answered. */
    default int getLastIndex() {
        return getSheetNavigator().getPageIndex(ExerciseProgress.getLastQuestionIndex(this));
    }

    default void bindTimer(IExerciseTimer timer) {
        setTimer(timer);
    }

    /**
     * How the pages are numbered in the index header: a chapter page shows its chapter's name, a
     * question page its position among all the questions.
     */
    default QuestionIndexInfo getQuestions() {
        final SheetNavigator pages = getSheetNavigator();
        return new QuestionIndexInfo() {
            @Override
            public boolean hasItemName(int index) {
                return pages.getChapter(index) != null;
            }

            @Override
            public Item getItem(int index) {
                return pages.getChapter(index)::getName;
            }

            @Override
            public boolean hasIndex(int index) {
                return pages.isQuestionPage(index);
            }

            @Override
            public int getTotal() {
                return pages.questionIds.length;
            }

            @Override
            public int getPosition(int index) {
                return pages.toQuestionIndex(index);
            }
        };
    }

    default int getQuestionCount() {
        return getQuestionIds().size();
    }

    /** The question's position in the sheet, -1 when it isn't in it. */
    default int getQuestionIndex(long questionId) {
        return getQuestionIds().indexOf(questionId);
    }

    /** Stores the answer for the question, keeping the time already spent on it. */
    default void setAnswer(long questionId, Answer answer) {
        UserAnswer userAnswer = getAnswerState().getUserAnswer(questionId);
        if (userAnswer == null) {
            userAnswer = new UserAnswer();
            userAnswer.questionId = questionId;
            userAnswer.setQuestionIndex(getQuestionIndex(questionId));
        }
        userAnswer.setAnswer(answer);
        getAnswerState().update(userAnswer);
    }

    default void updateAnswer(long questionId, Answer answer) {
        setAnswer(questionId, answer);
    }

    /**
     * Whether the question's answer is judged already, so the answer card shows it right or wrong;
     * an exercise judges its answers only once it is submitted.
     */
    default boolean isAnswerJudged(long questionId) {
        Exercise exercise = getExercise();
        return exercise != null && exercise.isSubmitted();
    }

    default boolean isAllAnswered() {
        for (Long questionId : getQuestionIds()) {
            Answer answer = getAnswerState().getAnswer(questionId);
            if (answer == null || !answer.isAnswered()) {
                return false;
            }
        }
        return true;
    }
}
