/*
 * Holds one study session's state: the loaded word list, the ids marked as known, a start time and
 * an autoplay mode. loadWords fetches either current-stage or review-stage words on an IO thread
 * and posts a status and then the list to LiveValues that the pages observe. Marking or unmarking
 * a word changes the known set at once and reverts the change if the server call fails, unless the
 * failure is handled as a multi-occupied error. uploadRecord reports each learned word with its
 * duration and the current autoplay mode.
 */
package com.vallenix.android.module.kaoyan.reciteword.study;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.vallenix.android.business.kaoyan.common.multioccupied.MultiOccupiedLogic;
import com.vallenix.android.module.kaoyan.reciteword.data.AllWords;
import com.vallenix.android.module.kaoyan.wordbase.data.WordWrapper;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.BaseViewModel;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.LiveValue;
import unnamed.MainScheduler;
import unnamed.MultiOccupiedDialog;
import unnamed.PointProvider;
import unnamed.ReciteApiFactory;
import unnamed.RxSchedulers;
import unnamed.ThreadManager;
import unnamed.ViewModelProviderFactory;
import unnamed.WordLoadStatus;

public class WordStudyViewModel extends BaseViewModel {
    /**
     * Supplies the dialog used when handling multi-occupied errors. With the no-argument
     * constructor, the provider returns null.
     */
    public final PointProvider<MultiOccupiedDialog> userProvider;

    /**
     * create returns a WordStudyViewModel whatever class is requested, so the unchecked cast holds
     * only when that class is asked for.
     */
    public static class ViewModelFactory implements ViewModelProviderFactory.ViewModelFactory {
        public final PointProvider<MultiOccupiedDialog> userProvider;

        public ViewModelFactory(PointProvider<MultiOccupiedDialog> userProvider) {
            this.userProvider = userProvider;
        }

        @NonNull
        @Override
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new WordStudyViewModel(userProvider);
        }
    }

    public WordStudyViewModel() {
        this(() -> null);
    }

    public WordStudyViewModel(PointProvider<MultiOccupiedDialog> userProvider) {
        super();
        this.userProvider = userProvider;
    }

    public final LiveValue<WordLoadStatus> statusLiveData = new LiveValue<>();
    public final LiveValue<AllWords> allWordsLiveData = new LiveValue<>();
    /**
     * words mirrors the last loaded list, and knownWordIds holds the ids marked during the
     * session. Together they drive the remaining count and the position mapping.
     */
    public final List<WordWrapper> words = new ArrayList<>();
    public final HashSet<Integer> knownWordIds = new HashSet<>();

    // studyTime
    public long startTime;
    /**
     * Set to -1 when canceled or reset, 1 for autoplay and 0 otherwise. It stays 0 until one of
     * the setters runs.
     */
    public int autoPlayMode;

    /**
     * Assumes every known id belongs to a word in the list. For example, 20 words with 3 known
     * gives 17.
     */
    public int getRemainingCount() {
        return words.size() - knownWordIds.size();
    }

    /**
     * Maps a position in the full list to the matching position among words not marked known,
     * subtracting one for each known word before it. For example, with words A, B, C and D where B
     * is known, position 3 (D) maps to 2. Positions past the end count only the words that exist.
     */
    public int toUnknownPosition(int position) {
        int p = position;
        for (int i = 0; i < position && i < words.size(); i++) {
            WordWrapper wrapper = words.get(i);
            if (knownWordIds.contains(wrapper.getWordMetaVO().getId())) {
                p--;
            }
        }
        return p;
    }

    public void startTiming() {
        startTime = SystemClock.uptimeMillis();
    }

    public void resetAutoPlayMode() {
        this.autoPlayMode = -1;
    }

    /**
     * Rounds down to whole seconds but never reports less than 1. For example, 2500 ms gives 2 and
     * 400 ms gives 1. uptimeMillis does not count deep sleep.
     */
    public int getElapsedSeconds() {
        long secs = (SystemClock.uptimeMillis() - startTime) / 1000;
        return secs > 0 ? (int) secs : 1;
    }

    public void setAutoPlayMode(boolean autoPlay, boolean canceled) {
        if (canceled) {
            this.autoPlayMode = -1;
        } else {
            this.autoPlayMode = autoPlay ? 1 : 0;
        }
    }

    public void loadWords(String tiCourse, int courseId, int planId, boolean newWords) {
        // Status 0 is posted before the request. Subscription and observation both run on IO
        // threads, which is why every update uses postValue.
        statusLiveData.postValue(new WordLoadStatus(0));
        fetchWords(tiCourse, courseId, planId, newWords)
                .subscribeOn(RxSchedulers.io()).observeOn(RxSchedulers.io())
                .subscribe(new ApiObserver<BaseRsp<AllWords>>() {

                    @Override
                    public void onData(BaseRsp<AllWords> rsp) {
                        AllWords allWords = rsp.getData();
                        // Null or empty data gets status -1, yet the list, even null, is still
                        // posted. The fragment's showWords skips null.
                        if (allWords == null || CollectionUtils.isEmpty(allWords.getAllWords())) {
                            statusLiveData.postValue(new WordLoadStatus(-1));
                        } else {
                            statusLiveData.postValue(new WordLoadStatus(1, rsp.getMessage(), allWords));
                        }

                        // The list is cleared before refilling so that a reload replaces the old
                        // words instead of appending to them.
                        words.clear();
                        if (allWords != null && CollectionUtils.isNotEmpty(allWords.getAllWords())) {
                            words.addAll(allWords.getAllWords());
                        }
                        allWordsLiveData.postValue(allWords);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure, status 2 is posted and words and the list LiveValue keep
                        // their old contents.
                        statusLiveData.postValue(new WordLoadStatus(2));
                    }
                });
    }

    public boolean isKnown(int wordId) {
        return knownWordIds.contains(wordId);
    }

    /**
     * The id is added before the request, so isKnown turns true at once. A failure not handled as
     * a multi-occupied error removes the id and reports false. A handled one keeps the id and
     * never calls the callback.
     */
    public void markWordKnown(String tiCourse, int courseId, int planId, int wordId, Callback<Boolean> callback) {
        this.knownWordIds.add(wordId);
        ReciteApiFactory.create(tiCourse)
                .deleteWords(courseId, planId, wordId)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {

                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (MultiOccupiedLogic.handleOccupiedError(e, userProvider.get())) {
                            return;
                        }

                        super.onFailed(e);

                        knownWordIds.remove(wordId);
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }
                });
    }

    /**
     * Mirrors markWordKnown: the id is removed first and added back on a failure that is not
     * handled as a multi-occupied error.
     */
    public void unmarkWordKnown(String tiCourse, int courseId, int planId, int wordId, Callback<Boolean> callback) {
        this.knownWordIds.remove(wordId);
        ReciteApiFactory.create(tiCourse)
                .cancelDeleteWords(courseId, planId, wordId)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {

                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        if (MultiOccupiedLogic.handleOccupiedError(e, userProvider.get())) {
                            return;
                        }

                        super.onFailed(e);

                        knownWordIds.add(wordId);
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }
                });
    }

    /**
     * Sends the autoplay mode as it stands when this is called. A success result is ignored, and
     * failure handling runs on the main thread.
     */
    public void uploadRecord(String tiCourse, int courseId, int planId, int wordId, int duration) {
        ReciteApiFactory.create(tiCourse)
                .markWordLearned(courseId, planId, wordId, duration, autoPlayMode)
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {

                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        ThreadManager.getInstance().runOnMainThread(() -> {
                            if (MultiOccupiedLogic.handleOccupiedError(e, userProvider.get())) {
                                return;
                            }
                            super.onFailed(e);
                        });
                    }
                });
    }

    /**
     * newWords picks current-stage words over review-stage words. Both requests take the same
     * course and plan ids.
     */
    public final ApiObservable<BaseRsp<AllWords>> fetchWords(String tiCourse, int courseId, int planId, boolean newWords) {
        if (newWords) {
            return ReciteApiFactory.create(tiCourse).getCurrentStageWords(courseId, planId);
        } else {
            return ReciteApiFactory.create(tiCourse).getReviewStageWords(courseId, planId);
        }
    }

    public LiveValue<WordLoadStatus> getStatusLiveData() {
        return statusLiveData;
    }

    public LiveValue<AllWords> getAllWordsLiveData() {
        return allWordsLiveData;
    }
}
