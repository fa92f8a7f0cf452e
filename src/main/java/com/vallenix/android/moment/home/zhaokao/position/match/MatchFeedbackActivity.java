/*
 * Collects feedback on one position's match; the position's id arrives as the positionId request
 * parameter. The two choice buttons set satisfy and their own selected states. submit checks that
 * a choice was made and builds the request with the trimmed remark. On success it shows a
 * confirmation and closes the page.
 */
package com.vallenix.android.moment.home.zhaokao.position.match;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentPositionMatchFeedbackBinding;
import com.vallenix.android.moment.home.zhaokao.data.MatchFeedbackRequest;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.CalendarApi;

/**
 * Feedback on a position's match: satisfied or not, with an optional remark; nothing is sent until
 * one of the two is chosen.
 */
@Route("/moment/position/match/feedback")
public class MatchFeedbackActivity extends BaseActivity {

    @ViewBinding
    public MomentPositionMatchFeedbackBinding binding;
    @RequestParam
    public long positionId;

    /** 1 satisfied, 2 not satisfied, 0 not chosen yet. */
    public int satisfy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.close.setOnClickListener(v -> finish());
        binding.satisfy.setOnClickListener(v -> choose(1));
        binding.notSatisfy.setOnClickListener(v -> choose(2));
        binding.submit.setOnClickListener(v -> submit());
    }

    public void choose(int satisfy) {
        // Only one button ends up selected: choose(2) sets satisfy to 2, unselects satisfy and
        // selects notSatisfy.
        this.satisfy = satisfy;
        binding.satisfy.setSelected(satisfy == 1);
        binding.notSatisfy.setSelected(satisfy == 2);
    }

    public void submit() {
        // While satisfy is still 0, nothing is sent and a prompt is shown instead.
        if (satisfy == 0) {
            ToastUtils.showShort(R.string.moment_match_feedback_choose);
            return;
        }
        MatchFeedbackRequest request = new MatchFeedbackRequest();
        request.positionId = positionId;
        request.satisfy = satisfy;
        String content = binding.content.getText().toString().trim();
        // A blank or whitespace-only remark is sent as null rather than as an empty string.
        request.content = TextUtils.isEmpty(content) ? null : content;
        CalendarApi.getInstance().feedbackMatch(request).subscribe(new BaseRspObserver<Boolean>(this) {
            @Override
            public void onValue(@NonNull Boolean success) {
                ToastUtils.showShort(R.string.moment_match_feedback_done);
                // finish is reached only from onValue, so the page stays open with its entries
                // unless the request succeeds.
                finish();
            }
        });
    }
}
