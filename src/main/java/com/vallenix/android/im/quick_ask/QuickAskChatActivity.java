/*
 * Adds a quick-ask panel to the chat screen. Typing updates a length counter and enables the send
 * button only while the field has text. Sending wraps the routed question context and the typed
 * text in a QuickAskModel and posts it through QuickAskApi behind a loading dialog, then shows a
 * toast on success. When the observer's onFinish runs, it dismisses the dialog and hides the
 * panel. Cancel only hides the panel.
 */
package com.vallenix.android.im.quick_ask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.vallenix.android.im.chat.ChatActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.ui.RoundCornerButton;
import com.google.gson.JsonElement;

import unnamed.R;
import unnamed.Toasts;

public class QuickAskChatActivity extends ChatActivity {
    /**
     * tiCourse is passed to QuickAskModel as tikuPrefix; the other request fields keep their names
     * in the model.
     */
    @RequestParam
    private String tiCourse;
    @RequestParam
    private long tikuId;
    @RequestParam
    private int tikuIdType;
    @RequestParam
    private long questionId;
    @RequestParam
    private long teacherId;
    @RequestParam
    private long userPrimeLectureId;

    /**
     * These view fields are assigned by QuickAskChatActivity_ViewBinding.
     */
    @BindView(R.id.quick_ask_area)
    ConstraintLayout quickAskArea;
    @BindView(R.id.quick_ask_content)
    EditText quickAskContent;
    @BindView(R.id.quick_ask_content_length)
    TextView quickAskContentLength;
    @BindView(R.id.quick_ask_cancel)
    RoundCornerButton quickAskCancel;
    @BindView(R.id.quick_ask_send)
    TextView quickAskSend;

    @Override
    public int getLayoutId() {
        return R.layout.im_quick_ask_chat_activity;
    }


    @Override
    public void initViews() {
        super.initViews();
        // Runs after the inherited setup, so the panel is wired on top of the chat screen.
        setupViews();
    }

    private void setupViews() {
        quickAskArea.setVisibility(View.VISIBLE);
        quickAskCancel.setOnClickListener(this::onCancelClicked);
        quickAskSend.setOnClickListener(this::onSendClicked);
        // Send starts disabled, and the watcher enables it once at least one character is present.
        quickAskSend.setEnabled(false);
        quickAskContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, 37 characters show "37/200"; clearing the field disables send
                // again.
                quickAskContentLength.setText(String.format("%s/200", s.length()));
                quickAskSend.setEnabled(s.length() > 0);
            }
        });
    }


    private void onCancelClicked(View view) {
        // Hides the panel but leaves the typed text in place.
        quickAskArea.setVisibility(View.GONE);
    }


    private void onSendClicked(View view) {
        sendQuestion(quickAskContent.getText().toString());
    }

    private void sendQuestion(String askMessage) {
        // The dialog is dismissed only in onFinish, not in onSuccess.
        loadingDialog.show(this, "");
        QuickAskApi.create().sendQuestionToTeacher(new QuickAskModel(teacherId, tiCourse, tikuId, tikuIdType, questionId, askMessage, userPrimeLectureId))
                .subscribe(new ApiObserverNew<BaseRsp<JsonElement>>() {
                    @Override
                    public void onSuccess(BaseRsp<JsonElement> jsonElementBaseRsp) {
                        Toasts.show("提问成功");
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        QuickAskChatActivity.this.loadingDialog.dismiss();
                        QuickAskChatActivity.this.quickAskArea.setVisibility(View.GONE);
                    }
                });
    }
}
