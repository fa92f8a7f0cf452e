/*
 * Offers two actions on one position, wired up by bind. Feedback opens the feedback page with the
 * id as its positionId parameter. Not-of-interest calls markNoRecommend and, on success,
 * broadcasts update_no_recommend, shows a tip and closes the hosting activity.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentMatchItemFeedbackBinding;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.BroadcastHelper;
import unnamed.CalendarApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * What the user can say of a match: give feedback on it, or mark the position as not of interest.
 */
public class MatchItemFeedbackView extends FrameLayout {

    public final MomentMatchItemFeedbackBinding binding;

    public MatchItemFeedbackView(Context context) {
        this(context, null);
    }

    public MatchItemFeedbackView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = MomentMatchItemFeedbackBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void bind(FbActivity activity, long positionId) {
        // The key "positionId" matches the name of MatchFeedbackActivity's positionId request
        // parameter.
        binding.feedback.setOnClickListener(v -> Router.getInstance().open(activity, new RouteRequest.RouteBuilder()
                .path("/moment/position/match/feedback")
                .put("positionId", positionId)
                .build()));
        // Each tap sends its own request, handled by an observer created with the hosting
        // activity.
        binding.noRecommend.setOnClickListener(v -> CalendarApi.instance().markNoRecommend(positionId)
                .subscribe(new BaseRspObserver<Boolean>(activity) {
                    @Override
                    public void onValue(@NonNull Boolean success) {
                        // The position list reloads without it.
                        BroadcastHelper.getInstance().sendBroadcast("update_no_recommend");
                        ToastUtils.showShort(R.string.moment_uninterest_tip);
                        // Finishing the hosting activity takes the user off the page of a position
                        // just marked as not of interest.
                        activity.finish();
                    }
                }));
    }
}
