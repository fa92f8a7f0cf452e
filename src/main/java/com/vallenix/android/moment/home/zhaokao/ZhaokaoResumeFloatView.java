/*
 * A bottom prompt that asks the server whether the user has a resume and tells its caller whether
 * the prompt should be shown. bindResumeStatus sends the request; when the answer arrives it
 * inverts it, hands it to the callback and only then wires the go-to-resume and close buttons. The
 * binding is inflated into this view in inflateLayout, which must have run before any answer
 * arrives.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentZhaokaoResumeFloatBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;
import unnamed.CalendarApi;

public class ZhaokaoResumeFloatView extends FbLinearLayout {
    public MomentZhaokaoResumeFloatBinding binding;

    public ZhaokaoResumeFloatView(Context context) {
        super(context);
    }

    public ZhaokaoResumeFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZhaokaoResumeFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateLayout(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.inflateLayout(context, inflater, attrs);
        // Inflates the layout with this view as parent and attaches it at once.
        this.binding = MomentZhaokaoResumeFloatBinding.inflate(inflater, this, true);

    }

    public void bindResumeStatus(FbActivity activity, Callback<Boolean> isFloatVisible, Runnable onGoToResume, Runnable onClose) {
        CalendarApi.getInstance().hasResume().subscribe(new BaseRspObserver<Boolean>(activity) {
            @Override
            public void onValue(@NonNull Boolean value) {
                // A user who has a resume (true) gets false, so the prompt is offered only to
                // users without one.
                boolean showResumeFloat = !value;
                isFloatVisible.accept(showResumeFloat);
                // The listeners are set only once a value arrives, and each later response
                // replaces them.
                binding.goCompleteResume.setOnClickListener((v) -> {
                    if (onGoToResume != null) {
                        onGoToResume.run();
                    }
                    // Reports the tap to the SensorsData auto-tracking helper after the caller's
                    // action.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                binding.closeResume.setOnClickListener((v) -> {
                    // Hides itself before notifying the caller, so the caller only has to record
                    // that the prompt was closed.
                    setVisibility(View.GONE);
                    if (onClose != null) {
                        onClose.run();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        });
    }
}
