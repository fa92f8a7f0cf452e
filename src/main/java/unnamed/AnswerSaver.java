/*
 * Buffers user answers keyed by question id and uploads them to the server in batches as JSON.
 * saveAnswers merges answers into a concurrent map and calls flush once enough distinct questions
 * are pending, while startSync runs a 2-second ticker that calls flush after a time interval has
 * passed since lastSaveTime. getSyncResult sends cloned copies through the subclass's requestSave,
 * and on success removes only the entries that still equal what was sent. Progress and failures
 * are published through statusSubject, and subclasses supply flush and requestSave.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.question.common.logic.IAnswerSync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

public abstract class AnswerSaver implements IAnswerSync {

    public String answerSetKey;
    public long answerSetId;
    public MutableLiveData<ExerciseStatus> statusSubject = new MutableLiveData<>();

    /**
     * Keyed by questionId, so a second answer to the same question replaces the first instead of
     * queuing both.
     */
    public Map<Long, UserAnswer> pendingAnswers = new ConcurrentHashMap<>();
    public long lastSaveTime = 0L;
    public int flushThreshold = 3;
    public int flushIntervalSeconds = 30;

    public AnswerSaver(String answerSetKey, long answerSetId) {
        this.answerSetKey = answerSetKey;
        this.answerSetId = answerSetId;

        // Chosen once when the object is built. On Wi-Fi it flushes at 3 pending answers or 30 s,
        // otherwise at 5 answers or 120 s. A later network change does not update these values.
        boolean wifi = DeviceInfo2.getInstance().isWifiConnected();
        flushThreshold = wifi ? 3 : 5;
        flushIntervalSeconds = wifi ? 30 : 120;
    }


    public Disposable timerDisposable;

    @Override

    public void stopSync() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    @Override
    public void startSync() {
        // Resetting the clock here makes the first timed flush wait a full interval after start
        // instead of firing on the first tick.
        lastSaveTime = SystemClock.elapsedRealtime();
        // Disposes any earlier ticker first, so calling startSync twice does not leave two timers
        // flushing.
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        timerDisposable = ApiObservable.interval(2, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                .subscribe(l -> {
                    // Elapsed milliseconds are cut to whole seconds and must be strictly greater
                    // than the interval. With 30 s, 30999 ms gives 30, which is not enough. Since
                    // ticks come every 2 s, the first flush happens at the 32 s tick.
                    if ((SystemClock.elapsedRealtime() - lastSaveTime) / 1000 > flushIntervalSeconds) {
                        lastSaveTime = SystemClock.elapsedRealtime();
                        flush();
                    }
                });
    }

    @Override
    public Map<Long, UserAnswer> getAnswers() {
        return pendingAnswers;
    }

    @Override
    abstract public void flush();

    abstract public ApiObservable<Response<Void>> requestSave(String answerSetKey, long answerId, RequestBody body);

    @Override
    public synchronized ApiObservable<Response<Void>> getSyncResult() {
        // Nothing pending means no request: success is reported at once with an empty successful
        // response.
        if (pendingAnswers.size() == 0) {

            statusSubject.setValue(ExerciseStatus.SUCCESS);

            return ApiObservable.just(Response.success(null));
        }

        statusSubject.setValue(ExerciseStatus.SYNCING);

        Collection<UserAnswer> values = pendingAnswers.values();
        List<UserAnswer> answers = new ArrayList<>();

        // The clones form a snapshot that later changes to the map cannot alter. An answer whose
        // clone fails is left out of this request but stays pending in the map.
        for (UserAnswer value : values) {
            try {
                answers.add((UserAnswer) value.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }

        String s = JsonUtils2.toJson(answers);

        AppLog.errorLogger.debug(GlobalConfig.TAG, s);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), s);

        // The request runs on a new thread, and the response callbacks, including the status
        // updates, run on the main thread.
        return requestSave(answerSetKey, answerSetId, body).subscribeOn(Schedulers.newThread()).observeOn(MainScheduler.mainThread())

                .doOnNext(response -> {
                    // Only an exact 200 counts as saved. Any other code is reported as an
                    // HttpException, and every answer stays pending.
                    if (response.code() == 200) {
                        for (UserAnswer answer : answers) {
                            // An entry is removed only if it still equals the copy that was sent.
                            // If the user changed that answer during the upload, the newer value
                            // stays queued for the next flush.
                            if (pendingAnswers.containsKey(answer.questionId) && pendingAnswers.get(answer.questionId) != null && pendingAnswers.get(answer.questionId).equals(answer)) {
                                pendingAnswers.remove(answer.questionId);
                            }
                        }

                        // Pushes the timer's next flush a full interval past this successful save.
                        lastSaveTime = SystemClock.elapsedRealtime();
                        statusSubject.setValue(ExerciseStatus.SUCCESS);

                    } else {
                        Throwable throwable = new HttpException(response);

                        statusSubject.setValue(new ExerciseStatus(2, "", throwable));

                    }
                })
                .doOnError(e -> {
                    // Transport failures take the same status path as non-200 responses, and the
                    // pending answers are kept.
                    statusSubject.setValue(new ExerciseStatus(2, "", e));
                    AppLog.errorLogger.error(GlobalConfig.TAG, "genSaveAnswerObservable onError", e);
                });
    }

    @Override
    public MutableLiveData<ExerciseStatus> getErrorFlow() {
        return statusSubject;
    }

    @Override
    public void saveAnswers(@NonNull Set<UserAnswer> answers) {
        for (UserAnswer answer : answers) {
            pendingAnswers.put(answer.questionId, answer);
        }

        // The count is of distinct questions after merging, so re-answering one question never
        // reaches the threshold by itself.
        if (pendingAnswers.size() >= flushThreshold) {
            flush();
        }
    }

    @Override
    public void saveAnswer(UserAnswer answer) {
        AnswerSyncs.syncAnswer(this, answer);
    }

}
