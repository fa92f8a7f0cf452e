package unnamed;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.HashMap;
import java.util.Map;

/**
 * The subjective exercise's answers kept on the page, starting from those it was loaded with. An
 * answer kept is waiting to be sent until a send of it succeeds; handing in sends every answer
 * first.
 */
public class AnswerStateSource implements AnswerRepository {
    public final AnswerSource source;
    public final Map<Long, UserAnswer> answers;
    public final Map<Long, UserAnswer> pending = new HashMap<>();

    public AnswerStateSource(AnswerSource source) {
        this.source = source;
        this.answers = source.getUserAnswers();
    }

    @Nullable
    @Override
    public UserAnswer getLocal(long questionId) {
        return answers.get(questionId);
    }

    @Override
    public void saveLocal(UserAnswer answer) {
        answers.put(answer.getQuestionId(), answer);
        pending.put(answer.getQuestionId(), answer);
    }

    @Override
    public void syncToServer(BaseRspObserver<Boolean> observer) {
        Map<Long, UserAnswer> sent = new HashMap<>(pending);
        source.sendAnswers(sent).doOnNext(rsp -> {
            // An answer changed while it was being sent stays waiting.
            if (rsp.isSuccess()) {
                for (Map.Entry<Long, UserAnswer> entry : sent.entrySet()) {
                    if (pending.get(entry.getKey()) == entry.getValue()) {
                        pending.remove(entry.getKey());
                    }
                }
            }
        }).subscribe(observer);
    }

    @Override
    public void syncAll(BaseRspObserver<Boolean> observer) {
        source.sendAnswers(new HashMap<>(answers))
                .flatMap(rsp -> rsp.isSuccess() ? source.submit() : ApiObservable.just(rsp))
                .subscribe(observer);
    }
}
