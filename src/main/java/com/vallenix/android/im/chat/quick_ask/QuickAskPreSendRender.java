/*
 * Fills in the quick-ask panel of a chat screen from the launching intent's extras. render shows
 * the panel and wires up cancel, the length counter and the send button. send reads the remaining
 * extras, posts them with the typed text to the quick-ask API behind a progress dialog, and hides
 * the panel when the call is done. Nothing is shown unless the layout has the panel and the intent
 * carries a positive questionId.
 */
package com.vallenix.android.im.chat.quick_ask;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.vallenix.android.im.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.im.quick_ask.QuickAskApi;
import com.vallenix.android.im.quick_ask.QuickAskModel;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import unnamed.ApiObservable;

/**
 * The quick-ask panel of a chat opened from a question (/im/quickAsk/chat/{identify}): the
 * question's ids come with the route, the user types the question and it is sent to the teacher.
 * A chat opened without a question shows no panel.
 */
public class QuickAskPreSendRender {

    /**
     * The chat screen whose layout, intent and dialog manager both methods use.
     */
    public final FbActivity activity;

    public QuickAskPreSendRender(FbActivity activity) {
        this.activity = activity;
    }

    public void render() {
        View area = activity.findViewById(R.id.quick_ask_area);
        Intent intent = activity.getIntent();
        long questionId = intent.getLongExtra("questionId", 0L);
        // A missing questionId extra reads as 0, so it counts the same as having no question.
        if (area == null || questionId <= 0) {
            return;
        }
        EditText contentView = activity.findViewById(R.id.quick_ask_content);
        TextView lengthView = activity.findViewById(R.id.quick_ask_content_length);
        TextView sendView = activity.findViewById(R.id.quick_ask_send);
        area.setVisibility(View.VISIBLE);
        // Cancel only hides the panel; any typed text stays in the box.
        activity.findViewById(R.id.quick_ask_cancel).setOnClickListener(v -> area.setVisibility(View.GONE));
        // Send is enabled only while there is text; the counter shows the length over 200.
        sendView.setEnabled(false);
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing "abc" shows "3/200" and enables send, and clearing the text disables it
                // again. The counter only shows the length; this watcher sets no limit.
                lengthView.setText(String.format("%s/200", s.length()));
                sendView.setEnabled(s.length() > 0);
            }
        });
        // The text is read when send is tapped, not when the panel opens.
        sendView.setOnClickListener(v -> send(area, questionId, contentView.getText().toString()));
    }

    public final void send(View area, long questionId, String askMessage) {
        // The route's ids go into the request unchanged.
        Intent intent = activity.getIntent();
        // Missing extras fall back to 0, or to null for tiCourse.
        QuickAskModel request = new QuickAskModel(intent.getLongExtra("teacherId", 0L), intent.getStringExtra("tiCourse"),
                intent.getLongExtra("tikuId", 0L), intent.getIntExtra("tikuIdType", 0), questionId,
                askMessage, intent.getLongExtra("userPrimeLectureId", 0L));
        activity.getDialogManager().showProgress(activity, "");
        ApiObservable.wrap(QuickAskApi.create().sendQuestionToTeacher(request))
                .subscribe(new ApiObserverNew<BaseRsp<JsonElement>>(activity) {
                    @Override
                    public void onSuccess(BaseRsp<JsonElement> rsp) {
                        ToastUtils.showShort("提问成功");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        activity.getDialogManager().dismiss();
                        // Progress and panel are cleared in onFinish rather than onSuccess; only
                        // the toast depends on success.
                        area.setVisibility(View.GONE);
                    }
                });
    }
}
