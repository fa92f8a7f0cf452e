package com.vallenix.android.gwy.question.exercise.solution;

import unnamed.BaseViewModel;
import unnamed.MutableLiveData;

/**
 * Tells a solution screen's parts to read their report data again, e.g. once a page that changes
 * it (a purchase, a review) returns: each reload posts the next reload count.
 */
public class ReportViewModel extends BaseViewModel {

    public final MutableLiveData<Integer> reloads = new MutableLiveData<>(0);

    public void reload() {
        reloads.setValue(reloads.getValue() + 1);
    }
}
