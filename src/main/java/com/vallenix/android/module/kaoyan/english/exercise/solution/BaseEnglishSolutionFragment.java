/*
 * Base for fragments that show one question suite taken from the hosting EnglishSolutionActivity's
 * SolutionState. createArguments packs the course prefix and suite position into a Bundle.
 * onActivityCreated reads them back, fetches the activity's ModuleDescViewModel and then calls the
 * subclass's showSuite. It calls it at once when the suite is already loaded, or later when the
 * owner's status becomes 1. Subclasses build their UI in showSuite and move between questions of
 * the suite in selectQuestion.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.os.Bundle;
import android.util.Log;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.module.kaoyan.english.exercise.base.ModuleDescViewModel;
import com.vallenix.android.module.kaoyan.english.exercise.base.data.QuestionSuite;

import unnamed.ErrorReporter;
import unnamed.SolutionState;
import unnamed.ViewModelProviderFactory;

public abstract class BaseEnglishSolutionFragment extends FbFragment {

    public String coursePrefix;
    public int suitePosition;
    public SolutionState questionOwner;
    public ModuleDescViewModel moduleDescViewModel;

    public static Bundle createArguments(String coursePrefix, int suitePosition) {
        Bundle bundle = new Bundle();
        bundle.putString("ti.course.prefix", coursePrefix);
        bundle.putInt("question.suite.position", suitePosition);
        return bundle;
    }

    public abstract void selectQuestion(int questionIndex);

    public abstract void showSuite(QuestionSuite suite);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Falls back to the saved state only when no arguments were set, so one of the two bundles
        // must be present or the reads below fail.
        Bundle arguments = getArguments() != null ? getArguments() : savedInstanceState;
        coursePrefix = arguments.getString("ti.course.prefix");
        // A missing position reads as -1, which the check below treats as invalid.
        suitePosition = arguments.getInt("question.suite.position", -1);

        // On a negative position the fragment stops here, leaving questionOwner and
        // moduleDescViewModel null, and showSuite is never called.
        if (suitePosition < 0) {
            Log.e("Error", "illegal QuestionSuiteFragment suitePosition");
            ErrorReporter.getInstance().report("warning", null, "illegal QuestionSuiteFragment suitePosition");
            return;
        }

        // The host must be an EnglishSolutionActivity, since the cast below reads its
        // SolutionState. Any other host only logs and leaves the fragment unset.
        if (getActivity() == null || !(getActivity() instanceof EnglishSolutionActivity)) {
            Log.e("Error", String.format("Fragment %s must in an activity which implements IEnglishQuestionOwner", getClass().getSimpleName()));
            return;
        }
        moduleDescViewModel = new ViewModelProviderFactory(getActivity()).get(ModuleDescViewModel.class);

        questionOwner = ((EnglishSolutionActivity) getActivity()).getSolutionState();
        if (questionOwner.getSuite(suitePosition) != null) {
            // 数据已经下载好，进行UI初始化工作
            showSuite(questionOwner.getSuite(suitePosition));
        } else {
            // The observer is tied to this fragment's lifecycle. Only status 1 triggers showSuite,
            // and null or any other status is ignored.
            questionOwner.getStatusLiveData().observe(this, status -> {
                if (status == null) {
                    return;
                }
                switch (status) {
                    case 1:
                        // 数据下载完毕，进行UI初始化工作
                        showSuite(questionOwner.getSuite(suitePosition));
                        break;
                }
            });
        }
    }
}
