/*
 * Buffers a user's answers in memory and uploads them in batches for one exercise group.
 * saveAnswer stores answers by question id and flushes once the buffer reaches a threshold.
 * startSync runs a two-second tick that flushes when more than the set interval has passed, and
 * pauseSync stops it. syncAnswer posts clones of the pending answers as JSON through the
 * subclass's postAnswers, and on a 200 response removes only those answers still equal to what was
 * sent. Progress and errors are pushed as SaveState values to stateSubject, which getErrorFlow
 * exposes.
 */
package com.vallenix.android.question.common.logic;

import android.os.SystemClock;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ApiCall;
import unnamed.AppConfig;
import unnamed.EventLogger;
import unnamed.JsonUtils;
import unnamed.SaveState;
import unnamed.ic;
import unnamed.q23;

/**
 * 处理答案批量同步
 */
public abstract class AnswerSync implements IAnswerSync {

    public ic<SaveState> stateSubject = new ic<>();


    /**
     * Keyed by question id, so a second answer to the same question replaces the first; it is read
     * and changed by saveAnswer, the timer's flush on the computation scheduler, and the upload
     * result on the main thread.
     */
    public Map<Long, UserAnswer> pendingAnswers;

    /**
     * Handle for the timer started by startSync; stays null until the first start.
     */
    public q23 pendingSubscription;

    public String groupKey;
    public long groupId;

    /**
     * 提交答案
     */
    public abstract ApiCall<Response<Void>> postAnswers(String exerciseId, long groupId, RequestBody requestBody);

    /**
     * Elapsed-realtime milliseconds of the last timed flush or successful upload, which the timer
     * measures from.
     */
    public long lastSyncTime = 0L;
    /**
     * These defaults are always overwritten in the constructor.
     */
    public int flushThreshold = 3;
    public int flushIntervalSeconds = 30;

    public AnswerSync(String groupKey, long groupId) {
        this.pendingAnswers = new ConcurrentHashMap();
        this.groupKey = groupKey;
        this.groupId = groupId;
        // 根据配置决定批量提交的数量阈值和时间间隔
        boolean retainDevEnvConfig = AppConfig.m().l();
        // A true flag gives batches of 3 answers and a 30 s interval; false gives 5 answers and
        // 120 s.
        this.flushThreshold = retainDevEnvConfig ? 3 : 5;
        this.flushIntervalSeconds = retainDevEnvConfig ? 30 : 2 * 60;
    }


    @Override
    public ic<SaveState> getErrorFlow() {
        return stateSubject;
    }

    @Override
    public void pauseSync() {
        if (pendingSubscription != null) {
            // Only the timer stops; pending answers stay in the map until the next flush or
            // startSync.
            pendingSubscription.dispose();
        }
    }

    @Override
    public void startSync() {
        // Resetting the clock makes the first timed flush come one full interval after starting.
        lastSyncTime = SystemClock.elapsedRealtime();
        // Disposing any earlier timer keeps repeated startSync calls from running two tickers at
        // once.
        if (pendingSubscription != null) {
            pendingSubscription.dispose();
        }
        pendingSubscription = ApiCall.interval(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(
                        aLong -> {
                            long now = SystemClock.elapsedRealtime();
                            // With a 30 s interval, a tick at 30.5 s gives 30, which is not
                            // greater than 30; the tick at 32.5 s gives 32 and flushes, so timed
                            // flushes can come up to two seconds late.
                            long secondsFromType = (now - lastSyncTime) / 1000;
                            // The clock restarts with each timed flush, so a failing upload is
                            // retried once an interval, not on every tick.
                            if (secondsFromType > flushIntervalSeconds) {
                                lastSyncTime = now;
                                flush();
                            }
                        });
    }

    @Override
    public Map<Long, UserAnswer> getAnswers() {
        return pendingAnswers;
    }

    @Override
    public void flush() {
        // The observer's onSuccess is empty; all state reporting happens in syncAnswer's doOnNext
        // and doOnError.
        syncAnswer().subscribe(new ApiObserverNew<Response<Void>>() {
            @Override
            public void onSuccess(Response<Void> response) {

            }
        });
    }

    @Override
    public void saveAnswer(UserAnswer answer) {
        pendingAnswers.put(answer.questionId, answer);
        // With a threshold of 3, the third distinct question starts an upload; until one succeeds,
        // every further save with the map at or above the threshold starts another.
        if (pendingAnswers.size() >= flushThreshold) {
            flush();
        }
    }

    @Override
    public synchronized ApiCall<Response<Void>> syncAnswer() {
        // With nothing to send, SAVED is reported and an immediate empty success is returned
        // without a network call.
        if (pendingAnswers.size() == 0) {
            stateSubject.a(SaveState.SAVED);
            return ApiCall.just(Response.success(null));
        }
        stateSubject.a(SaveState.SAVING);
        final List<UserAnswer> answers = new ArrayList<>();
        // Each pending answer is cloned into the batch; one whose clone throws is printed, left
        // out of the batch and stays pending.
        for (UserAnswer answer : pendingAnswers.values()) {
            try {
                answers.add(answer.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        String answersJson = JsonUtils.toJson(answers);
        EventLogger.getInstance().log("debug", null, answersJson);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), answersJson);
        return postAnswers(groupKey, groupId, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(response -> {
                    if (response.code() == 200) {
                        for (UserAnswer answer : answers) {
                            // An answer is removed only if the map still holds an equal one, so an
                            // answer changed during the upload stays pending for the next flush.
                            if (pendingAnswers.containsKey(answer.questionId)
                                    && pendingAnswers.get(answer.questionId) != null
                                    && pendingAnswers.get(answer.questionId).equals(answer)) {
                                pendingAnswers.remove(answer.questionId);
                            }
                        }
                        // A successful upload also restarts the timer's interval.
                        lastSyncTime = SystemClock.elapsedRealtime();
                        stateSubject.a(SaveState.SAVED);
                    } else {
                        // Any other code, including other 2xx codes, keeps every answer pending
                        // and reports a SaveState built with 2 and an HttpException.
                        stateSubject.a(new SaveState(2, "",
                                new HttpException(response)));
                    }
                })
                .doOnError(throwable -> {
                    // A failed call also leaves every answer pending for a later flush.
                    stateSubject.a(new SaveState(2, "", throwable));
                    EventLogger.getInstance().log("debug", null, "genSaveAnswerObservable onError:" + throwable.toString());
                });
    }

}
