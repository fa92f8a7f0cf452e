/*
 * Screen where the user picks a reason for rejecting question questionId and submits it with a
 * note. onCreate sets up a two-column single-choice reason group, fills it with four fixed reasons
 * with one preselected, caps the note at 30 characters and wires the submit button. Both the
 * selection listener and the preselection write selectedReason, and the submit click reads it
 * along with the note text. submitReject posts the rejection through MomentApi and shows a success
 * or failure toast; on success it returns RESULT_OK and finishes.
 */
package com.vallenix.android.moment.question.reject;

import android.os.Bundle;
import android.text.InputFilter;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.R;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.ui.selectable.SelectableGroup;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiObserver;
import unnamed.LayoutItemViewCreator;
import unnamed.MainScheduler;
import unnamed.MaxLengthInputFilter;
import unnamed.MomentApi;
import unnamed.PixelUtils;
import unnamed.RejectRequest;
import unnamed.RxSchedulers;

@Route("/moment/question/reject/{questionId}")
public class RejectActivity extends BaseActivity {
    @PathVariable
    public long questionId;

    @BindView(R.id.reject_reason_group)
    public SelectableGroup<RejectReason> rejectReasonGroup;
    @BindView(R.id.edit_text)
    public EditText editText;
    @BindView(R.id.submit)
    public TextView submitView;

    public RejectReason selectedReason;

    @Override
    public int getLayoutId() {
        return R.layout.moment_question_reject_activity;
    }

    /**
     * Builds the fixed reasons with codes 1 to 4. Code 1 starts selected, so with this list the
     * fallback in onCreate is not reached.
     */
    public final List<RejectReason> createRejectReasons() {
        List<RejectReason> rejectReasons = new ArrayList<>();
        RejectReason reason1 = new RejectReason(1, "问题模糊");
        reason1.setSelected(true);
        rejectReasons.add(reason1);

        RejectReason reason2 = new RejectReason(2, "涉及法规");
        rejectReasons.add(reason2);

        RejectReason reason3 = new RejectReason(3, "问题不熟悉");
        rejectReasons.add(reason3);

        RejectReason reason4 = new RejectReason(4, "其他原因");
        rejectReasons.add(reason4);

        return rejectReasons;
    }

    /**
     * Called by the reason group when a reason is picked; the picked reason replaces
     * selectedReason, which the next submit sends.
     */
    public void onReasonSelected(RejectReason reason, List<RejectReason> allReasons) {
        selectedReason = reason;
    }

    public final void submitReject(long questionId, int reason, RejectRequest request) {
        // The request runs on the io scheduler and its result arrives on the main thread, so the
        // toasts, setResult and finish below run on the UI thread.
        MomentApi.getInstance()
                .rejectQuestion(questionId, reason, request)
                .subscribeOn(RxSchedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<BaseRsp<Boolean>>() {
                    @Override
                    public void onNext(BaseRsp<Boolean> rspData) {
                        super.onNext(rspData);
                        // Success needs a non-null response marked successful whose data is
                        // Boolean.TRUE. A null body, false or any other value counts as failure,
                        // and the screen stays open for another try.
                        if (rspData == null || !rspData.isSuccess()
                                || rspData.getData() == null
                                || rspData.getData() != Boolean.TRUE) {
                            ToastUtils.showShort("提交失败");
                            return;
                        }

                        ToastUtils.showShort("提交成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the call end here with the failure toast, and the screen
                        // stays open so the user can submit again.
                        super.onError(e);
                        ToastUtils.showShort("提交失败");
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SelectableGroup.Config.Builder builder = new SelectableGroup.Config.Builder();
        builder.setColumnCount(2);
        builder.setItemHeight(PixelUtils.dp2px(52.5f));
        builder.setSpacing(PixelUtils.dp2px(20.0f));
        // The group is set up as single-choice and not deselectable, so tapping the chosen reason
        // again does not clear it.
        builder.setMultiSelectable(false);
        builder.setDeselectable(false);

        SelectableGroup.Config config = builder.build();
        rejectReasonGroup.setup(new LayoutItemViewCreator(R.layout.moment_question_reject_item_view),
                this::onReasonSelected, config);

        // Takes the first preselected reason. If none is marked, the first reason is selected, so
        // the submit click has a reason to send.
        List<RejectReason> reasons = createRejectReasons();
        for (RejectReason reason : reasons) {
            if (reason.isSelected()) {
                selectedReason = reason;
                break;
            }
        }

        if (selectedReason == null) {
            selectedReason = reasons.get(0);
            selectedReason.setSelected(true);
        }

        // The data is set only after the selected flags are settled, so the group shows the
        // preselected reason.
        rejectReasonGroup.setData(reasons);

        // Limits the note to 30 characters; the message is built from the same number, so it reads
        // '最多输入30字'.
        MaxLengthInputFilter inputfilter = new MaxLengthInputFilter(30,
                String.format("最多输入%s字", 30));

        editText.setFilters(new InputFilter[]{inputfilter});

        submitView.setOnClickListener((v) -> {
            RejectRequest request = new RejectRequest();
            // The note is sent as typed, even when empty, together with the code of the current
            // reason.
            request.setContent(editText.getText().toString());

            submitReject(questionId, selectedReason.getReason(), request);

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }
}
