/*
 * View holder for the resume list footer, inflated from its binding class.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.databinding.MomentResumeItemFooterBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ResumeFooterViewHolder extends BindingViewHolder<MomentResumeItemFooterBinding> {

    public ResumeFooterViewHolder(@NonNull ViewGroup viewGroup) {
        super(viewGroup, MomentResumeItemFooterBinding.class);
    }

    public void bindClickListener(View.OnClickListener listener) {
        // Each call replaces the previous root click listener. The tap reaches the given listener
        // first, and then the tracking helper records it.
        binding.getRoot().setOnClickListener(v -> {
            listener.onClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
