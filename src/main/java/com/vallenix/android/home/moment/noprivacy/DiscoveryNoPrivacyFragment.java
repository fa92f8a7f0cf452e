/*
 * Fragment whose basicFun view opens the /discovery/basic/mode screen for a result. It passes true
 * to resultConsumer when the result code is -1 (RESULT_OK) and false otherwise. Each click is also
 * reported to the Sensors analytics helper.
 */
package com.vallenix.android.home.moment.noprivacy;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.moment.databinding.MomentNoPrivacyFragemntBinding;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;
import unnamed.RouteRequest;

public class DiscoveryNoPrivacyFragment extends BaseFragment {

    @ViewBinding
    public MomentNoPrivacyFragemntBinding binding;
    public Callback<Boolean> resultConsumer;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.binding.basicFun.setOnClickListener(clickedView -> {
            // The result callback runs only after the opened screen finishes, so resultConsumer is
            // read at that point rather than at click time.
            getRouter().openForResult(clickedView.getContext(), new RouteRequest.RouteBuilder().path("/discovery/basic/mode").build(),
                    result -> this.resultConsumer.accept(result.getResultCode() == -1));
            SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
        });
    }
}
