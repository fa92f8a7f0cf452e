/*
 * Observer that posts a successfully loaded shenlun report into the LiveData that
 * ReportViewModelBase returns for the reportLiveData instance.
 */
package com.vallenix.android.gwy.question.exercise.solution;

import com.vallenix.android.question.common.data.shenlun.report.ShenlunExerciseReport;
import com.vallenix.android.retrofit.observer.ApiObserver;

import unnamed.ReportViewModelBase;

public class ReportViewModel$1 extends ApiObserver<ShenlunExerciseReport> {
    public ReportViewModelBase reportLiveData;

    @Override
    public void onSuccess(ShenlunExerciseReport shenlunExerciseReport) {
        ReportViewModelBase.getReportLiveData(reportLiveData).postValue(shenlunExerciseReport);
    }
}
