/*
 * Lets a panel fragment close itself on the back key. Once the activity exists, a handler is
 * registered with an FbActivity host; it removes the fragment, and it is unregistered on destroy.
 */
package com.vallenix.android.question.common.fragment;

import android.os.Bundle;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.FbFragment;

/**
 * A panel laid over its screen (keypoint, law): while it shows, the back key closes the panel
 * instead of the screen.
 */
public class BackConsumeFragment extends FbFragment {

    public FbActivity.BackPressHandler backPressHandler;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof FbActivity) {
            backPressHandler = () -> {
                // Once the fragment is no longer added, the handler returns false and does not
                // claim the press.
                if (!isAdded()) {
                    return false;
                }
                // commitAllowingStateLoss lets the removal go ahead even after state has been
                // saved.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return true;
            };
            ((FbActivity) getActivity()).registerBackPressHandler(backPressHandler);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (backPressHandler != null && getActivity() instanceof FbActivity) {
            ((FbActivity) getActivity()).unregisterBackPressHandler(backPressHandler);
        }
    }
}
