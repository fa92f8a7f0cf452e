/*
 * Subclasses supply postAnswer. saveAnswer stores each answer by question id and flushes once five
 * are waiting. startSync runs a two-second tick that flushes when more than 120 seconds have
 * passed since the last sync. getSyncResult posts clones of the waiting answers as JSON and, on
 * success, removes only those entries still equal to what was sent. Non-2xx responses and errors
 * go to errorFlow as an ExerciseStatus with code 2.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.logic.IAnswerSync;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Keeps the answers not yet sent, keyed by question id (a newer answer to a question replaces the
 * older one), and posts them in one batch: when five are waiting, when two minutes have passed
 * while syncing runs, or on flush. Failures go to the error flow and the answers stay waiting.
 */
public abstract class BaseAnswerSync implements IAnswerSync {

    public static final int FLUSH_THRESHOLD = 5;
    public static final int FLUSH_INTERVAL_SECONDS = 120;

    /**
     * A ConcurrentHashMap lets a batch be read while answers are still being put, without a
     * ConcurrentModificationException.
     */
    public final Map<Long, UserAnswer> pendingAnswers = new ConcurrentHashMap<>();
    public final ValueLiveData<ExerciseStatus> errorFlow = new ValueLiveData<>();
    public final String kePrefix;
    public final long id;
    /**
     * Elapsed-realtime milliseconds, set by startSync, by each timed flush and by each successful
     * post, so a recent success pushes the next timed flush back.
     */
    public long lastSyncTime;
    public Disposable timer;

    public BaseAnswerSync(String kePrefix, long id) {
        this.kePrefix = kePrefix;
        this.id = id;
    }

    /** Posts the answers (a JSON list) of exercise id. */
    public abstract ApiObservable<Response<Void>> postAnswer(String kePrefix, long id, RequestBody requestBody);

    @Override
    public void saveAnswer(UserAnswer answer) {
        // Keyed by questionId: five saves for two questions leave two entries and don't reach the
        // threshold.
        pendingAnswers.put(answer.questionId, answer);
        if (pendingAnswers.size() >= FLUSH_THRESHOLD) {
            flush();
        }
    }

    @Override
    public void saveAnswers(@NonNull Set<UserAnswer> userAnswerSet) {
        // Bulk saves never trigger a flush, even when more than five are waiting.
        for (UserAnswer answer : userAnswerSet) {
            pendingAnswers.put(answer.questionId, answer);
        }
    }

    @Override
    public ValueLiveData<ExerciseStatus> getErrorFlow() {
        return errorFlow;
    }

    @Override
    public void startSync() {
        lastSyncTime = SystemClock.elapsedRealtime();
        // Disposes any earlier timer first, so calling startSync twice doesn't run two ticks.
        pauseSync();
        timer = ApiObservable.interval(2L, TimeUnit.SECONDS)
                .observeOn(MainScheduler.mainThread())
                .subscribe(tick -> {
                    // Integer division: 120,999 ms elapsed gives 120, which is not above 120, so
                    // the flush comes on the first tick after 121 s. The time is reset before
                    // flushing, so a failed flush still waits a full interval.
                    if ((SystemClock.elapsedRealtime() - lastSyncTime) / 1000 > FLUSH_INTERVAL_SECONDS) {
                        lastSyncTime = SystemClock.elapsedRealtime();
                        flush();
                    }
                });
    }

    @Override
    public void pauseSync() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    @Override
    public void flush() {
        // Subscribed with an empty onSuccess; failures still reach errorFlow through doOnError in
        // getSyncResult.
        getSyncResult().subscribe(new ApiObserverNew<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {
            }
        });
    }

    @Override
    public Map<Long, UserAnswer> getAnswers() {
        return pendingAnswers;
    }

    @Override
    public ApiObservable<Response<Void>> syncAnswer() {
        return getSyncResult();
    }

    /**
     * Posts what is waiting; with nothing waiting it answers success without a request. Answers
     * changed while the request runs stay waiting for the next batch.
     */
    public synchronized ApiObservable<Response<Void>> getSyncResult() {
        if (pendingAnswers.isEmpty()) {
            return ApiObservable.just(Response.success(null));
        }
        final List<UserAnswer> sent = new ArrayList<>();
        for (UserAnswer answer : pendingAnswers.values()) {
            try {
                // The batch holds clones, so the later equality check compares against what was
                // actually sent; an answer whose clone fails is left out and stays waiting.
                sent.add(answer.clone());
            } catch (CloneNotSupportedException e) {
                AppLog.logger.warn(LogTags.EXERCISE, "answer clone failed " + e);
            }
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"),
                JsonUtils2.toJson(sent));
        return postAnswer(kePrefix, id, body)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .doOnNext(response -> {
                    if (!response.isSuccessful()) {
                        // The answers stay waiting; for example, a 500 reply posts status 2 with
                        // "SC=500".
                        errorFlow.updateValue(new ExerciseStatus(2, "SC=" + response.code(), new HttpException(response)));
                        return;
                    }
                    // Removes only entries still equal to the sent copy; an answer replaced during
                    // the request differs, so it stays for the next batch.
                    for (UserAnswer answer : sent) {
                        UserAnswer pending = pendingAnswers.get(answer.questionId);
                        if (pending != null && pending.equals(answer)) {
                            pendingAnswers.remove(answer.questionId);
                        }
                    }
                    lastSyncTime = SystemClock.elapsedRealtime();
                })
                .doOnError(throwable -> errorFlow.updateValue(new ExerciseStatus(2, throwable.getMessage(), throwable)));
    }
}
