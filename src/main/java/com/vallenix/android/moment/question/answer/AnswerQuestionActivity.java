/*
 * Lets the user answer a question addressed to them, or decline it. Two tabs switch between the
 * question page and the edit page. onCreate starts on the question page and fetches the question
 * from /qa/info, closing the screen if no question comes back. The submit button sends the text
 * through MomentApi and finishes with RESULT_OK on success. The decline link opens the reject
 * route for a result, and a RESULT_OK from it also finishes this screen with RESULT_OK.
 */
package com.vallenix.android.moment.question.answer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.databinding.MomentQuestionAnswerActivityBinding;
import com.vallenix.android.moment.question.data.AnswerRequest;
import com.vallenix.android.moment.question.data.QuestionDetail;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.ApiClient;
import unnamed.ApiSubscriber;
import unnamed.ApiUrls;
import unnamed.BackgroundSchedulers;
import unnamed.MainScheduler;
import unnamed.MomentApi;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Answering a question asked of the user: the question page (who asked and what) and the editing
 * page, switched by the control bar; the title bar's right button sends the answer, and the
 * question page's link declines the question.
 */
@Route("/moment/question/answer/{questionId}")
public class AnswerQuestionActivity extends BaseActivity {

    /**
     * Request code for the reject screen, matched again in onActivityResult.
     */
    public static final int REJECT_REQ = 2001;

    @PathVariable
    public long questionId;

    @ViewBinding
    public MomentQuestionAnswerActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.questionView.setOnClickListener(v -> {
            showPage(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.inputView.setOnClickListener(v -> {
            showPage(false);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.titleBar.setRightText("提交");
        binding.titleBar.setListener(new TitleBar.Callback() {
            @Override
            public void onRightClick() {
                TitleBar.Callback.super.onRightClick();
                submitAnswer();
            }
        });
        showPage(true);
        loadQuestion();
    }

    /**
     * Exactly one page is visible, and the tab for it is marked selected. Passing true shows the
     * question, false shows the editor.
     */
    public final void showPage(boolean question) {
        binding.questionPage.setVisibility(question ? View.VISIBLE : View.GONE);
        binding.editPage.setVisibility(question ? View.GONE : View.VISIBLE);
        binding.questionView.setSelected(question);
        binding.inputView.setSelected(!question);
    }

    public final void loadQuestion() {
        // The request is built and sent on a background scheduler. Its result is handled on the
        // main scheduler, because the handler touches views and may finish the activity.
        ApiClient.observe(() -> {
            BaseForm form = new BaseForm();
            form.addParam("questionId", questionId);
            form.addParam("pageId", getPageId());
            return ApiClient.request(ApiUrls.build("/qa/info"), form, QuestionDetail.class);
        }).subscribeOn(BackgroundSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiSubscriber<QuestionDetail>() {
                    @Override
                    public void onNext(QuestionDetail detail) {
                        super.onNext(detail);
                        // A reply without a question leaves nothing to answer, so the screen
                        // closes after a toast.
                        if (detail == null || detail.getQuestion() == null) {
                            ToastUtils.showShort("加载失败");
                            finish();
                            return;
                        }
                        // The question page gets the listener that opens the reject screen only
                        // once the question has loaded.
                        binding.questionPage.bind(detail.getQuestion(), v -> {
                            openReject();
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                    }
                });
    }

    public final void openReject() {
        // The path carries the question id: question 42 opens /moment/question/reject/42. The
        // request code brings the outcome back to onActivityResult.
        RouteRequest request = new RouteRequest.RouteBuilder()
                .setPath(String.format(Locale.CHINESE, "/moment/question/reject/%d", questionId))
                .setRequestCode(REJECT_REQ)
                .build();
        Router.getInstance().navigate(this, request);
    }

    public final void submitAnswer() {
        String text = binding.editPage.getText();
        // Only blank text is refused, yet the text sent is untrimmed. On refusal the editor is
        // shown, so the user sees where to type.
        if (TextUtils.isEmpty(text.trim())) {
            ToastUtils.showShort("回答不能为空");
            showPage(false);
            return;
        }
        AnswerRequest request = new AnswerRequest();
        request.setQuestionId(questionId);
        request.setText(text);
        getDialogManager().showProgress(this, "正在提交");
        // The progress dialog opened above is closed on both outcomes. On failure the screen stays
        // open with the text kept, so the user can try again.
        MomentApi.getInstance().answerQuestion(request).subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
            @Override
            public void onFailed(Throwable e) {
                super.onFailed(e);
                getDialogManager().dismissProgress();
            }

            @Override
            public void onSuccess(BaseRsp<Boolean> rsp) {
                getDialogManager().dismissProgress();
                ToastUtils.showShort("回答成功");
                setResult(Activity.RESULT_OK);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A declined question can't be answered any more.
        if (requestCode == REJECT_REQ && resultCode == Activity.RESULT_OK) {
            // Both ways out send RESULT_OK, so the caller gets the same result for a declined
            // question as for an answered one.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
