/*
 * Shows the return page at the end of a practice pager: a note and two buttons whose texts come
 * from newInstance's arguments. Back calls the activity's goBack when it implements ReturnCallback
 * and finishes the activity otherwise. Browse-again calls refresh and does nothing for other
 * activities. Two static helpers scan ActivityStack's list for the simple class name
 * "ExerciseHistoryActivity".
 */
package com.vallenix.android.gwy.question.practice;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import unnamed.ViewHelper;
import unnamed.EmptyChecks;
import unnamed.ActivityStack;

public class ReturnFragment extends FbFragment {
    public static ReturnFragment newInstance(String title, String back, String refresh) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("back", back);
        bundle.putString("refresh", refresh);
        ReturnFragment fragment = new ReturnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Works on a copy so the loop sees a fixed list while activities finish. It finishes entries
     * from the front until the first ExerciseHistoryActivity and never touches the last entry. For
     * example, [A, B, History, C] finishes A and B.
     */
    public static void finishActivitiesAboveHistory() {
        List<Activity> activities = ActivityStack.getActivities();
        if (EmptyChecks.isEmpty(activities)) {
            return;
        }
        List<Activity> activityList = new LinkedList<>(activities);

        for (int i = 0; i < activityList.size() - 1; i++) {
            Activity activity = activityList.get(i);
            if (TextUtils.equals("ExerciseHistoryActivity", activity.getClass().getSimpleName())) {
                break;
            }
            activity.finish();
        }
    }

    /**
     * Returns true if any activity in the stack has that simple class name; an empty stack gives
     * false.
     */
    public static boolean hasExerciseHistoryActivity() {
        List<Activity> activities = ActivityStack.getActivities();
        if (EmptyChecks.isNotEmpty(activities)) {
            for (Activity activity : activities) {
                if (TextUtils.equals("ExerciseHistoryActivity", activity.getClass().getSimpleName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_return_fragment, container, false);
        ViewHelper helper = new ViewHelper(view);
        // The arguments bundle is read without a null check, so the fragment must be created
        // through newInstance.
        helper.setText(R.id.note, getArguments().getString("title"));
        helper.setText(R.id.back, getArguments().getString("back"));
        helper.setText(R.id.browse_again, getArguments().getString("refresh"));

        helper.setOnClickListener(R.id.back, v -> {
            if (getActivity() instanceof ReturnCallback) {
                ((ReturnCallback) getActivity()).goBack();
            } else {
                getActivity().finish();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.browse_again, v -> {
            if (getActivity() instanceof ReturnCallback) {
                ((ReturnCallback) getActivity()).refresh();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return view;
    }

    public interface ReturnCallback {
        void refresh();

        void goBack();
    }
}
