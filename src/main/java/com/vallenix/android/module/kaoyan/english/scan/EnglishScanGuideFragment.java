/*
 * Guide shown over the scan camera on first use. It removes itself either from a task posted
 * through TaskRunner, once the activity is available, or when its button is tapped.
 */
package com.vallenix.android.module.kaoyan.english.scan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.FragmentResultUtils;
import unnamed.WindowUtils;

public class EnglishScanGuideFragment extends FbFragment {

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.english_scan_camera_guide_fragment, viewGroup, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // The task reports false while the fragment is not attached yet
        TaskRunner.post(() -> {
            if (EnglishScanGuideFragment.this.getActivity() == null) {
                return false;
            }
            EnglishScanGuideFragment.this.dismissGuide();
            return true;
        });
        getView().findViewById(R.id.guide_btn).setOnClickListener(view -> {
            EnglishScanGuideFragment.this.dismissGuide();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * Re-applies immersive mode to the host window before removing the fragment, so the camera
     * screen keeps its full-screen look after the guide goes.
     */
    public final void dismissGuide() {
        WindowUtils.applyImmersiveMode(getActivity().getWindow());
        FragmentResultUtils.removeFragment(this, 0);
    }
}
