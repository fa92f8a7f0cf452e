/*
 * Shows a choice question with an explicit submit button below it instead of uploading when an
 * option is picked. The layout puts the question's LinearLayout content inside the container and
 * wires the button. An empty choice shows a toast; otherwise the button flushes the controller's
 * answer syncer. The upload result then reaches whoever observes that syncer's status.
 */
package com.vallenix.android.gwy.question.singleQuestionTimeLimit.normal.exercise;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.question.common.fragment.BaseChoiceFragment;
import com.vallenix.android.question.common.fragment.BaseQuestionFragment;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringUtils;

public class ManualSubmitChoiceFragment extends BaseChoiceFragment {
    public View submitButton;

    public static ManualSubmitChoiceFragment newInstance(long questionId, String sheetName, boolean showUnsure) {
        ManualSubmitChoiceFragment fragment = new ManualSubmitChoiceFragment();
        Bundle args = BaseQuestionFragment.createArguments(questionId, sheetName);
        // The unsure flag travels in the arguments bundle next to the question id and sheet name,
        // so a recreated fragment keeps it.
        args.putBoolean("key.question.unsure.enable", showUnsure);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateQuestionView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.exercise_question_submit_container,
                container, false);
        ViewGroup contentContainer = layout.findViewById(R.id.practice_content);
        contentView = new LinearLayout(container.getContext());
        // -1 is MATCH_PARENT, so the question content fills the practice_content area in both
        // directions.
        contentContainer.addView(contentView, new FrameLayout.LayoutParams(-1, -1));
        submitButton = layout.findViewById(R.id.practice_submit);
        submitButton.setOnClickListener(v -> {
            // Tapping submit with no option chosen uploads nothing and only shows a toast.
            if (StringUtils.isEmpty(answer.getChoice())) {
                ToastUtils.showShort("请选择答案再提交");
            } else {
                // flush uploads every pending answer, not just this question's.
                exerciseController.getAnswerSyncer().flush();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return layout;
    }
}
