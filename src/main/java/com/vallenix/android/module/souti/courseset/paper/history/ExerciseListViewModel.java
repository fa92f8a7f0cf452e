/*
 * Loads one course set's exercise history a page at a time for the paging base class. Keys are
 * page indexes starting at 0. Each request asks the course-set API for page startKey with the
 * given size and hands the callback the list, or an empty list. HTTP errors go to
 * callback.onError.
 */
package com.vallenix.android.module.souti.courseset.paper.history;

import androidx.annotation.NonNull;

import com.vallenix.android.module.souti.courseset.data.CoursesetExercise;
import com.vallenix.android.module.souti.courseset.data.CoursesetExerciseList;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.BasePageViewModel;
import unnamed.PageCallback;
import unnamed.CoursesetApi;

public class ExerciseListViewModel extends BasePageViewModel<CoursesetExercise, Integer> {
    public final int coursesetId;

    public ExerciseListViewModel(int coursesetId) {
        this.coursesetId = coursesetId;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer currentKey, List<CoursesetExercise> sources) {
        // The next index ignores how many items arrived: page 0 is followed by 1, then 2.
        return currentKey + 1;
    }

    @Override
    public void loadPage(Integer startKey, int size, final PageCallback<CoursesetExercise> callback) {
        CoursesetApi.getInstance().listExercises(coursesetId, startKey, size).subscribe(new BaseApiObserver<BaseRsp<CoursesetExerciseList>>() {
            @Override
            public void onHttpError(int httpStatusCode, Throwable cause) {
                // The base observer's own error handling runs first, then the paging callback
                // receives the cause.
                super.onHttpError(httpStatusCode, cause);
                callback.onError(cause);
            }

            @Override
            public void onResult(@NonNull BaseRsp<CoursesetExerciseList> rsp) {
                // A null body and a null or empty list both become an empty list, so the callback
                // is never handed null.
                if (rsp.getData() == null || CollectionUtils.isEmpty(rsp.getData().getDatas())) {
                    callback.onLoaded(new ArrayList<>());
                } else {
                    callback.onLoaded(rsp.getData().getDatas());
                }
            }
        });
    }
}
