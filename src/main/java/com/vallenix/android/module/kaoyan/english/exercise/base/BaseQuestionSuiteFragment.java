/*
 * Base for fragments that each show one question suite of a course's exercise. The suite position
 * and course prefix travel in the Bundle built by newArguments and are read back in
 * onActivityCreated. They are then used to fetch the suite from the hosting activity's question
 * owner, either at once or after the owner's load result reports success. Subclasses receive the
 * suite through onSuiteLoaded and report the question on screen through getCurrentIndex.
 * setUserVisibleHint turns that into an index across the whole course.
 */
package com.vallenix.android.module.kaoyan.english.exercise.base;

import android.os.Bundle;
import android.util.Log;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

import unnamed.ViewModelProviderFactory;
import unnamed.ErrorReporter;
import unnamed.QuestionOwner;
import unnamed.IEnglishQuestionOwner;

/**
 * 大题（QuestionSuite）页面的基类
 */
public abstract class BaseQuestionSuiteFragment extends FbFragment {
    public String coursePrefix;
    public int suitePosition; // 大题在课程中的位置

    public ModuleDescViewModel moduleDescViewModel;

    /**
     * interface to help communication with its container and others
     */
    public QuestionOwner questionOwner;

    /**
     * These keys must match the ones read in onActivityCreated.
     */
    public static Bundle newArguments(String tiCourse, int suitePosition) {
        Bundle bundle = new Bundle();
        bundle.putString("ti.course.prefix", tiCourse);
        bundle.putInt("question.suite.position", suitePosition);
        return bundle;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        // Arguments take priority; the saved state is read only when no arguments were set.
        Bundle bundle = arguments != null ? arguments : savedInstanceState;
        coursePrefix = bundle.getString("ti.course.prefix");
        // A missing position reads as -1. The check below logs and reports it, then stops, leaving
        // questionOwner and moduleDescViewModel null.
        suitePosition = bundle.getInt("question.suite.position", -1);
        if (suitePosition < 0) {
            String err = "illegal QuestionSuiteFragment suitePosition";
            Log.e("Error", err);
            ErrorReporter.getInstance().report("warning", null, err);
            return;
        }
        // Only an IEnglishQuestionOwner activity can supply the question owner; otherwise setup
        // is skipped and questionOwner stays null.
        if (getActivity() != null && getActivity() instanceof IEnglishQuestionOwner) {
            moduleDescViewModel = new ViewModelProviderFactory(getActivity()).get(ModuleDescViewModel.class);
            questionOwner = ((IEnglishQuestionOwner) getActivity()).getQuestionOwner();
            // 判断下数据是否请求下来了，没拿到的话加个监听等待下 onSuiteLoaded 回调
            if (questionOwner.getQuestionSuite(suitePosition) != null) {
                onSuiteLoaded(questionOwner.getQuestionSuite(suitePosition));
            } else {
                // The observer is tied to this fragment's lifecycle. Every successful result calls
                // onSuiteLoaded again with the suite at this position.
                questionOwner.getLoadResult().observe(this, result -> {
                    if (result.isSuccess()) {
                        onSuiteLoaded(questionOwner.getQuestionSuite(suitePosition));
                    }
                });
            }
        } else {
            String err = String.format(
                "Fragment %s must in an activity which implements IEnglishQuestionOwner",
                getClass().getSimpleName());
            Log.e("Error", err);
        }
    }

    public abstract void onSuiteLoaded(QuestionSuite suite);

    public abstract void onQuestionSelected(int index);

    public abstract int getCurrentIndex();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only once the view exists and the owner was set up. For example, a suite whose
        // startIndexOfTotal is 10, with current question 2, posts 12 as the current question
        // index.
        if (isVisibleToUser && getView() != null && questionOwner != null) {
            QuestionSuite suite = questionOwner.getQuestionSuite(suitePosition);
            if (suite != null) {
                questionOwner.getCurrentQuestionIndex().postValue(suite.getStartIndexOfTotal() + getCurrentIndex());
            }
        }
    }
}
