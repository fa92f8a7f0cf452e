/*
 * Feeds a paged list from two server lists, the unfinished exercises and then the finished ones,
 * so one page may join the tail of the first list to the head of the second. loadData picks the
 * list from the key. Each successful load stores the following page's key in nextKey before
 * calling back, and getNextKey returns it without looking at its arguments. The group titles go on
 * the first item returned at offset 0 of each list. An error in either request fails the whole
 * page.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a lecture's exercises: the unfinished ones first, then the finished ones. The first
 * exercise of each group carries the group's title.
 */
public class LectureExerciseDataProvider extends BasePageViewModel<LectureExercise, LectureExerciseDataProvider.Item> {

    /** Where a page starts: in which of the two lists, and at which offset. */
    public static class Item {
        /**
         * True once paging has moved into the finished list.
         */
        public final boolean finished;
        /**
         * Offset within the list that finished names, counted in items already delivered from that
         * list.
         */
        public final int start;

        public Item(boolean finished, int start) {
            this.finished = finished;
            this.start = start;
        }
    }

    public final String kePrefix;
    public final long lectureId;
    /**
     * Written by each successful load just before its callback, so it holds the key that follows
     * the page most recently delivered.
     */
    public Item nextKey;

    public LectureExerciseDataProvider(String kePrefix, long lectureId) {
        this.kePrefix = kePrefix;
        this.lectureId = lectureId;
    }

    @Override
    public Item getFirstKey() {
        return new Item(false, 0);
    }

    @Override
    public Item getNextKey(Item currentKey, List<LectureExercise> newItems) {
        return nextKey;
    }

    @Override
    public void loadData(Item key, int count, PageCallback<LectureExercise> callback) {
        if (key.finished) {
            loadFinished(key.start, count, new ArrayList<>(), callback);
            return;
        }
        LectureApi.getInstance().getUnfinishedExercises(kePrefix, lectureId, key.start, count)
                .subscribe(new BaseRspObserver<List<LectureExercise>>() {
                    @Override
                    public void onSuccess(@NonNull List<LectureExercise> exercises) {
                        List<LectureExercise> page = new ArrayList<>(exercises);
                        // Only the first page of the unfinished list carries its title, since
                        // later pages start at a nonzero offset.
                        if (key.start == 0 && !page.isEmpty()) {
                            page.get(0).setFinishStatusTitle("未完成");
                        }
                        // A full page means more unfinished items may follow, so paging stays in
                        // that list: start 0, count 20 and 20 items returned give the next key
                        // (unfinished, 20).
                        if (page.size() >= count) {
                            nextKey = new Item(false, key.start + page.size());
                            callback.onSuccess(page);
                        } else {
                            // The unfinished list has ended: the page goes on with the finished ones.
                            loadFinished(0, count - page.size(), page, callback);
                        }
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        super.onError(code, throwable);
                        callback.onError(throwable);
                    }
                });
    }

    /**
     * Appends finished exercises from start to page and delivers them together. For example, count
     * 20 with 8 unfinished items calls this with start 0 and count 12; if 12 come back, the page
     * has 20 items and the next key is (finished, 12).
     */
    public void loadFinished(int start, int count, List<LectureExercise> page, PageCallback<LectureExercise> callback) {
        LectureApi.getInstance().getFinishedExercises(kePrefix, lectureId, start, count)
                .subscribe(new BaseRspObserver<List<LectureExercise>>() {
                    @Override
                    public void onSuccess(@NonNull List<LectureExercise> exercises) {
                        if (start == 0 && !exercises.isEmpty()) {
                            exercises.get(0).setFinishStatusTitle("已完成");
                        }
                        page.addAll(exercises);
                        // The next finished page starts after everything taken from that list so
                        // far, even when this call returned fewer items than asked.
                        nextKey = new Item(true, start + exercises.size());
                        callback.onSuccess(page);
                    }

                    @Override
                    public void onError(int code, Throwable throwable) {
                        super.onError(code, throwable);
                        callback.onError(throwable);
                    }
                });
    }
}
