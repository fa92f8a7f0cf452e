package unnamed;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

/**
 * The server side of a subjective exercise's answers: the answers it was loaded with, and the two
 * calls that send answers and hand the exercise in (each on the io thread, answered on the main
 * thread).
 */
public class AnswerSource {
    public final Exercise exercise;
    public final ExerciseAnswerSubmitter answerSubmitter;
    public final ExerciseSubmitter exerciseSubmitter;

    public AnswerSource(Exercise exercise, ExerciseAnswerSubmitter answerSubmitter, ExerciseSubmitter exerciseSubmitter) {
        this.exercise = exercise;
        this.answerSubmitter = answerSubmitter;
        this.exerciseSubmitter = exerciseSubmitter;
    }

    /** The answers the exercise was loaded with, by question id (the exercise keeps them by index). */
    public Map<Long, UserAnswer> getUserAnswers() {
        Map<Long, UserAnswer> answers = new HashMap<>();
        for (UserAnswer answer : exercise.getUserAnswers().values()) {
            answers.put(answer.getQuestionId(), answer);
        }
        return answers;
    }

    public ApiObservable<BaseRsp<Boolean>> sendAnswers(Map<Long, UserAnswer> answers) {
        return ApiObservables.<BaseRsp<Boolean>>create(() -> answerSubmitter.apply(answers))
                .subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }

    public ApiObservable<BaseRsp<Boolean>> submit() {
        return ApiObservables.<BaseRsp<Boolean>>create(exerciseSubmitter::get)
                .subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread());
    }
}
