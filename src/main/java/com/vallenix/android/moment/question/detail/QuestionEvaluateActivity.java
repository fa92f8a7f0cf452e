/*
 * Lets the asker score an answer. onCreate needs the routed question and fills in the replier's
 * name and avatar and the question's time. It then mirrors each edit of the score field onto the
 * star bar and a number label. The submit button sends the score, read the same way by parseScore,
 * while a progress dialog shows. On success the screen returns RESULT_OK to its caller and closes.
 */
package com.vallenix.android.moment.question.detail;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentQuestionEvaluateActivityBinding;
import com.vallenix.android.moment.question.data.EvaluateRequest;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.MomentApi;
import unnamed.TimeFormat;

/**
 * Rating the answer to one's question: the replier and when the question was asked, a score (out
 * of five stars) typed in and shown on the bar, and the button that sends it.
 */
@Route("/moment/question/evaluate")
public class QuestionEvaluateActivity extends BaseActivity {

    /**
     * Supplied as a request parameter; onCreate closes the screen when it is null.
     */
    @RequestParam
    public Question question;

    @ViewBinding
    public MomentQuestionEvaluateActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a question there is nothing to show or rate, and submit reads its id. So the
        // screen toasts and finishes before any view is filled.
        if (question == null) {
            ToastUtils.showShort("加载失败");
            finish();
            return;
        }
        UserInfo replier = question.getReplierInfo();
        // A question with no replier keeps the layout's default name and avatar.
        if (replier != null) {
            binding.name.setText(replier.getDisplayName());
            Glide.with(this).load(replier.getPortraitUrl()).placeholder(R.drawable.moment_place_holder).into(binding.avatar);
        }
        binding.time.setText(TimeFormat.format(question.getCreatedTime()));
        binding.scoreInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The bar and the label both use parseScore, so they always agree with what submit
                // will send.
                float score = parseScore(s.toString());
                binding.scoreBar.setScore(score);
                // Clearing the field clears the label. The bar drops to 0 because parseScore
                // returns 0 for empty text.
                binding.scoreValue.setText(TextUtils.isEmpty(s) ? "" : String.valueOf(score));
            }
        });
        binding.submitView.setOnClickListener(v -> {
            submit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Trims the text, then parses it; anything Float cannot read gives 0. For example, " 3.5 "
     * gives 3.5 and "x" gives 0. The value is not clamped, so "7" stays 7.
     */
    public static float parseScore(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public final void submit() {
        String text = binding.scoreInput.getText().toString();
        // Only blank or whitespace-only input is stopped here. Text that is not a number gets past
        // this check and is sent as 0 by parseScore.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort("请输入评分");
            return;
        }
        EvaluateRequest request = new EvaluateRequest();
        request.setQuestionId(question.getId());
        request.setScore(parseScore(text));
        // Both callbacks below dismiss this dialog, so every way out of the request must keep its
        // dismiss call.
        getDialogManager().showProgress(this, "");
        MomentApi.getInstance().evaluateAnswer(request).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onFailed(Throwable e) {
                // The call to super keeps the shared observer's failure handling. Closing the
                // dialog afterwards leaves the screen open for another try.
                super.onFailed(e);
                getDialogManager().dismissProgress();
            }

            @Override
            public void onSuccess(BaseRsp<Boolean> rsp) {
                getDialogManager().dismissProgress();
                ToastUtils.showShort("评价成功");
                // RESULT_OK tells the screen that opened this one that the rating was accepted.
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }
}
