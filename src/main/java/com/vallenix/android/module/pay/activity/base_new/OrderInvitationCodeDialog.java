/*
 * Shows a dialog for entering an invitation code and checks it against the server before accepting
 * it. Text typed in the input is reformatted on each change, and any server message is shown in
 * the tip line. The positive button strips spaces and calls submitInvitationCode. That method
 * writes the code into the caller's RequestOrder, posts the order as JSON to get discount info on
 * a new thread, and returns to the main thread. On success the listener gets the code and the
 * dialog closes.
 */
package com.vallenix.android.module.pay.activity.base_new;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.data.DiscountInfo;
import com.vallenix.android.module.pay.data.RequestOrder;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.HttpCalls;
import unnamed.JsonUtils2;
import unnamed.MainScheduler;
import unnamed.PayUrls;
import unnamed.SimpleObserver;
import unnamed.StringFormatUtils;
import unnamed.StringHelper;
import unnamed.StringUtils2;
import unnamed.RxSchedulers;

public class OrderInvitationCodeDialog extends BaseDialog {

    @BindView(R.id.input_view)
    public EditText inputView;
    @BindView(R.id.tip_view)
    public TextView tipView;
    @BindView(R.id.dialog_positive_btn)
    public RoundCornerButton positiveBtn;
    @BindView(R.id.dialog_negative_btn)
    public RoundCornerButton negativeBtn;


    /**
     * The RequestOrder is the caller's object. submitInvitationCode writes the dealer code into it
     * before the request is sent.
     */
    public String kePrefix;
    public String initialCode;
    public RequestOrder order;
    public InvitationCodeListener listener;

    public OrderInvitationCodeDialog(@NonNull Context context,
                                     DialogManager dialogManager, String kePrefix,
                                     String initialCode, RequestOrder order, InvitationCodeListener listener) {
        super(context, dialogManager, null, com.vallenix.android.app.ui.R.style.Fb_Dialog);
        this.kePrefix = kePrefix;
        this.initialCode = initialCode;
        this.order = order;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View content = LayoutInflater.from(getContext()).inflate(R.layout.order_invitation_code_dialog, null);
        setContentView(content);
        ButterKnife.bind(this, content);

        // A preset code is formatted the same way typed text is, and the cursor is placed at its
        // end.
        if (!StringUtils2.isEmpty(initialCode)) {
            String formatText = StringFormatUtils.formatCardNumber(initialCode);
            inputView.setText(formatText);
            inputView.setSelection(formatText.length());
        }

        inputView.addTextChangedListener(textWatcher);
        negativeBtn.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Spaces are removed before submitting. A blank input is still sent, but the order's
        // dealer code is then left as it was.
        positiveBtn.setOnClickListener(v -> {
            String code = inputView.getText().toString();
            code = code.replaceAll(" ", "");
            submitInvitationCode(code);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public void showTip(String tipText) {
        tipView.setText(tipText);
        tipView.setVisibility(View.VISIBLE);
    }

    /**
     * Held in a field so that afterTextChanged can pass this same instance to
     * removeTextChangedListener and addTextChangedListener.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String formatText = StringFormatUtils.formatCardNumber(s.toString());
            // The listener is detached around setText. Otherwise setText would call
            // afterTextChanged again and loop forever.
            inputView.removeTextChangedListener(this);
            inputView.setText(formatText);
            // After each reformat the cursor moves to the end of the text, even if the edit was
            // made in the middle.
            inputView.setSelection(formatText.length());
            inputView.addTextChangedListener(this);

            // Clears an earlier server error as soon as the user edits the code.
            tipView.setText("");
        }
    };

    public final void submitInvitationCode(String code) {
        // The lambda runs on a new thread. The postJson result is delivered to onNext on the main
        // scheduler, where it is safe to touch the views.
        HttpCalls.create(() -> {
            if (!StringHelper.isEmpty(code)) {
                order.setDealerCode(code);
            }

            DiscountInfo discountInfo = HttpCalls.postJson(PayUrls.discountInfoUrl(kePrefix),
                    JsonUtils2.toJson(order), DiscountInfo.class);
            return discountInfo;

        }).subscribeOn(RxSchedulers.newThread())
                .observeOn(MainScheduler.get())
                .subscribe(new SimpleObserver<DiscountInfo>() {

                    @Override
                    public void onNext(DiscountInfo res) {
                        super.onNext(res);
                        if (listener != null) {
                            listener.onConfirm(code);
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Only ApiFailException messages are shown in the tip. Other errors get
                        // SimpleObserver's handling, and the dialog stays open.
                        if (e instanceof ApiFailException) {
                            String errStr = ((ApiFailException) e).getMsg();
                            showTip(errStr);
                        }
                    }
                });
    }

    @Override
    public void show() {
        // On the first show, Dialog.show runs onCreate, which binds tipView, so it is set before
        // the tip is cleared here. Each later show also starts with an empty tip.
        super.show();
        tipView.setText("");
    }

    public interface InvitationCodeListener {
        void onConfirm(String code);
    }
}
