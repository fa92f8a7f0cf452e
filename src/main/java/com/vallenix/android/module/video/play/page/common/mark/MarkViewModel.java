/*
 * Holds an episode's marks and note entry as two live data values and talks to EpisodeApi, built
 * each time for the host plus "android/". loadMarks and loadNote post the server's result into
 * their value. addNoteMark sends a new mark and, once the server returns its id, posts the old
 * list with the new mark appended. canMark checks the loaded marks for one in the same second of
 * video. Factory builds the model from the course and the episode's ids.
 */
package com.vallenix.android.module.video.play.page.common.mark;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.play.page.common.mark.data.Mark;
import com.vallenix.android.module.video.play.page.common.mark.data.Note;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig;
import unnamed.ApiFactory;
import unnamed.BaseViewModel;
import unnamed.Callback;
import unnamed.EpisodeApi;
import unnamed.MutableLiveData;
import unnamed.ViewModelProviderFactory;

/** The user's bookmarks in one episode and the entry of its note, loaded from the episode API. */
public class MarkViewModel extends BaseViewModel {
    public final String keCourse;
    public final long episodeId;
    public final long bizId;
    public final int bizType;
    /**
     * Null until loadMarks succeeds or the first added mark posts a list.
     */
    public final MutableLiveData<List<Mark>> marks = new MutableLiveData<>();
    /** The episode's note; null until loaded, and null when the episode has none. */
    public final MutableLiveData<Note> note = new MutableLiveData<>();

    public MarkViewModel(String keCourse, long episodeId, long bizId, int bizType) {
        this.keCourse = keCourse;
        this.episodeId = episodeId;
        this.bizId = bizId;
        this.bizType = bizType;
    }

    public MutableLiveData<List<Mark>> getMarks() {
        return marks;
    }

    public void loadMarks() {
        ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", EpisodeApi.class)
                .getMarks(keCourse, episodeId)
                .subscribe(new BaseRspObserver<List<Mark>>() {
                    @Override
                    public void onValue(@NonNull List<Mark> value) {
                        // The server's list replaces the whole value.
                        marks.postValue(value);
                    }
                });
    }

    public MutableLiveData<Note> getNote() {
        return note;
    }

    public void loadNote() {
        ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", EpisodeApi.class)
                .getNoteEntry(keCourse, episodeId)
                .subscribe(new BaseRspObserver<Note>() {
                    @Override
                    public void onValue(Note value) {
                        note.postValue(value);
                    }
                });
    }

    /** A mark at relativeTime (ms) of the given type (1 like, 2 key point, 3 note); pageNum -1 for a video. */
    public void addMark(int markType, int pageNum, long relativeTime) {
        addNoteMark(markType, pageNum, relativeTime, null, null);
    }

    /** As addMark, with the note's text; callback (may be null) hears whether it was saved. */
    public void addNoteMark(int markType, int pageNum, long relativeTime, String content, Callback<Boolean> callback) {
        // Built locally; its id is filled in only once the server answers.
        Mark mark = new Mark();
        mark.episodeId = episodeId;
        mark.markType = markType;
        mark.pageNum = pageNum;
        mark.relativeTime = relativeTime;
        mark.mark = content;
        ApiFactory.getInstance().create(ApiConfig.getHost() + "android/", EpisodeApi.class)
                .addMark(keCourse, mark)
                .subscribe(new BaseRspObserver<Long>() {
                    @Override
                    public void onValue(@NonNull Long id) {
                        mark.id = id;
                        // A new list is posted instead of changing, in place, the one observers
                        // already hold.
                        List<Mark> list = new ArrayList<>();
                        if (marks.getValue() != null) {
                            list.addAll(marks.getValue());
                        }
                        // The mark is appended at the end, not placed in time order.
                        list.add(mark);
                        marks.postValue(list);
                        if (callback != null) {
                            callback.accept(true);
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        // super keeps the base observer's failure handling; the mark list is left
                        // unchanged on failure.
                        super.onFailed(code, throwable);
                        if (callback != null) {
                            callback.accept(false);
                        }
                    }
                });
    }

    /** One mark a second of the video: false when a mark already stands at that second. */
    public boolean canMark(long relativeTime) {
        // With no marks loaded, every time can be marked.
        if (marks.getValue() != null) {
            for (Mark mark : marks.getValue()) {
                // Integer division compares whole seconds: 12500 and 12999 both fall in second 12,
                // so the second is refused, while 13000 falls in second 13 and is allowed.
                if (mark.relativeTime / 1000 == relativeTime / 1000) {
                    return false;
                }
            }
        }
        return true;
    }

    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final String keCourse;
        public final long episodeId;
        public final long bizId;
        public final int bizType;

        public Factory(String keCourse, long episodeId, long bizId, int bizType) {
            this.keCourse = keCourse;
            this.episodeId = episodeId;
            this.bizId = bizId;
            this.bizType = bizType;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            // The cast is unchecked: a MarkViewModel is built whatever modelClass asks for.
            return (T) new MarkViewModel(keCourse, episodeId, bizId, bizType);
        }
    }
}
