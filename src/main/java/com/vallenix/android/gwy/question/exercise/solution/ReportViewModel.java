package com.vallenix.android.gwy.question.exercise.solution;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.mnms.student.MnmsExerciseLimit;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.ApiFactory;
import unnamed.BackgroundScheduler;
import unnamed.BaseViewModel;
import unnamed.MainScheduler;
import unnamed.MnmsApi;
import unnamed.MnmsUrls;
import unnamed.MutableLiveData;

/**
 * The student's mock interview limits (remark counts) that a solution screen's interview card
 * shows; the screen reloads them when a page that changes them (buying remarks) returns.
 */
public class ReportViewModel extends BaseViewModel {

    public final MutableLiveData<MnmsExerciseLimit> exerciseLimit = new MutableLiveData<>();

    public void reload() {
        loadExerciseLimit();
    }

    public LiveData<MnmsExerciseLimit> getExerciseLimitLiveData() {
        return exerciseLimit;
    }

    /** Null until the first load has come back. */
    public MnmsExerciseLimit getExerciseLimit() {
        return exerciseLimit.getValue();
    }

    /** 0 while nothing is loaded. */
    public int getRemarkCount() {
        MnmsExerciseLimit limit = getExerciseLimit();
        return limit == null ? 0 : limit.interviewRemarkCount;
    }

    public void loadExerciseLimit() {
        ApiFactory.getInstance().create(MnmsUrls.getApiBaseUrl(), MnmsApi.class).getExerciseLimit()
                .subscribeOn(BackgroundScheduler.background())
                .observeOn(MainScheduler.main())
                .subscribe(new ApiObserver<BaseRsp<MnmsExerciseLimit>>() {
                    @Override
                    public void onData(BaseRsp<MnmsExerciseLimit> rsp) {
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            exerciseLimit.setValue(rsp.getData());
                        }
                    }
                });
    }

    /** A new exercise takes one remark, so the counts are fetched again. */
    public void onExerciseCreated() {
        loadExerciseLimit();
    }
}
