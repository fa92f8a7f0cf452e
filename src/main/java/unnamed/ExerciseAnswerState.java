/*
 * Keeps the answers in one map keyed by question id. setAnswers replaces the whole set and posts
 * 0, while update stores one answer and posts that answer's id. The lookups read the map directly.
 * postValue delivers to observers on the main thread, and several quick posts may reach them as
 * only the last value.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;

import java.util.HashMap;
import java.util.Map;

/**
 * The user's answers of one exercise, by question id; each change is posted to getAnswerChanged
 * as the id of the question it touched.
 */
public class ExerciseAnswerState {
    public final Map<Long, UserAnswer> answers = new HashMap<>();
    public final MutableLiveData<Long> answerChanged = new MutableLiveData<>();

    public Map<Long, UserAnswer> getAnswers() {
        return answers;
    }

    public Map<Long, UserAnswer> getUserAnswers() {
        return answers;
    }

    /**
     * Clearing first means a question missing from the new map loses its old answer. Copying the
     * entries means later changes to answerMap do not reach this map.
     */
    public void setAnswers(Map<Long, UserAnswer> answerMap) {
        answers.clear();
        if (answerMap != null) {
            answers.putAll(answerMap);
        }
        answerChanged.postValue(0L);
    }

    public UserAnswer getUserAnswer(long questionId) {
        return answers.get(questionId);
    }

    public Answer getAnswer(long questionId) {
        UserAnswer userAnswer = answers.get(questionId);
        return userAnswer != null ? userAnswer.getAnswer() : null;
    }

    public Answer get(long questionId) {
        return getAnswer(questionId);
    }

    public void update(UserAnswer userAnswer) {
        // A later update for the same question replaces the earlier answer.
        answers.put(userAnswer.getQuestionId(), userAnswer);
        answerChanged.postValue(userAnswer.getQuestionId());
    }

    /** Answers whose answer counts as answered. */
    public int getAnsweredCount() {
        int count = 0;
        for (UserAnswer userAnswer : answers.values()) {
            // Null entries, and entries without an answer, are skipped rather than counted.
            if (userAnswer != null && userAnswer.getAnswer() != null && userAnswer.getAnswer().isAnswered()) {
                count++;
            }
        }
        return count;
    }

    public LiveData<Long> getAnswerChanged() {
        return answerChanged;
    }
}
