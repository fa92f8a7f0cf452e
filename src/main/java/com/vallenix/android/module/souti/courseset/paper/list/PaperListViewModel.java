/*
 * Pages course-set papers for PaperListActivity and holds two pieces of state for the paper list:
 * a downloadSucceeded flag posted by the activity's broadcast receiver, and a
 * paper-to-ExerciseInfo map of the type PaperDownloadLogic fills and reads. Page keys are indexes
 * counting up from 0. Each loadPage fetches page startKey with the given size.
 */
package com.vallenix.android.module.souti.courseset.paper.list;

import com.vallenix.android.module.souti.courseset.data.CourseSetPaper;
import com.vallenix.android.module.souti.courseset.data.ExerciseInfo;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils;
import unnamed.BasePageViewModel;
import unnamed.PageCallback;
import unnamed.CoursesetApi;
import unnamed.LiveValue;

public class PaperListViewModel extends BasePageViewModel<CourseSetPaper, Integer> {
    public LiveValue<Boolean> downloadSucceeded = new LiveValue<>();
    /**
     * Keyed by CourseSetPaper, so lookups depend on that class's equals and hashCode.
     */
    public Map<CourseSetPaper, ExerciseInfo> paperExerciseMap = new HashMap<>();
    public final int coursesetId;

    public PaperListViewModel(int coursesetId) {
        this.coursesetId = coursesetId;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    public Map<CourseSetPaper, ExerciseInfo> getPaperExerciseMap() {
        return paperExerciseMap;
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<CourseSetPaper> sources) {
        // Moves ahead one page regardless of how many items the last page returned.
        return currentKey + 1;
    }

    @Override
    public void loadPage(Integer startKey, int size, final PageCallback<CourseSetPaper> callback) {
        CoursesetApi.getInstance().listPapers(coursesetId, startKey, size).subscribe(new ApiObserverNew<BaseRsp<List<CourseSetPaper>>>() {
            @Override
            public void processError(Throwable e) {
                // The observer's default error handling runs before the paging callback is told of
                // the failure.
                super.processError(e);
                callback.onError(e);
            }

            @Override
            public void onData(BaseRsp<List<CourseSetPaper>> rsp) {
                // Null or empty data becomes an empty list, so the callback is never handed null.
                if (CollectionUtils.isEmpty(rsp.getData())) {
                    callback.onLoaded(new ArrayList<>());
                } else {
                    callback.onLoaded(rsp.getData());
                }
            }
        });
    }

    public LiveValue<Boolean> getDownloadSucceeded() {
        return downloadSucceeded;
    }
}
