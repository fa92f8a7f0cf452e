/*
 * Shows one message that mentioned the current user. The title uses the sender's name card, or the
 * identifier when that is empty, followed by the send time. The body is rebuilt from the server's
 * element list into SDK elements and rendered as a spannable. ButterKnife binds the view fields in
 * onCreate after the layout is inflated. The positive button hands the message to the
 * ConfirmListener and dismisses, and the negative button only dismisses.
 */
package com.vallenix.android.im.chat.notice;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.InputSpannableUtils;
import com.vallenix.android.im.data.group.ImMessage;
import com.vallenix.android.im.data.group.ImMessageElem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMTextElem;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialog;
import unnamed.StringUtils2;
import unnamed.TimeFormatter;

/**
 * Group chatting's message @myself alert dialog
 */
public class AtMeMessageDialog extends BaseDialog {

    public ImMessage message;
    public ConfirmListener listener;

    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.time)
    public TextView timeView;
    @BindView(R.id.content)
    public TextView contentView;
    @BindView(R.id.negative)
    public TextView negativeView;
    @BindView(R.id.positive)
    public TextView positiveView;

    public AtMeMessageDialog(@NonNull Context context, DialogManager dialogManager, ImMessage message, ConfirmListener listener) {
        super(context, dialogManager, null);

        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final View view = LayoutInflater.from(getContext()).inflate(R.layout.im_at_me_message_dialog, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Lets long content scroll inside the text view.
        this.contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        final String nick = message.getSender().getNameCard();
        titleView.setText(String.format("%s@我", StringUtils2.isEmpty(nick) ? message.getSender().getIdentifier() : nick));
        timeView.setText(TimeFormatter.formatTime(message.getSendTime()));

        List<TIMElem> timElems = new ArrayList<>();
        boolean hasElements = false;
        for (ImMessageElem elem : message.getContent()) {
            // Elements are matched by an SDK class name string, and other types are skipped.
            switch (elem.getMsgType()) {
                case "TIMTextElem": {
                    TIMTextElem timElem = new TIMTextElem();
                    timElem.setText(elem.getMsgContent().getText());

                    timElems.add(timElem);
                    hasElements = true;
                    break;
                }

                case "TIMFaceElem":
                    TIMFaceElem timFaceElem = new TIMFaceElem();
                    // getBytes encodes with the platform default charset.
                    timFaceElem.setData(elem.getMsgContent().getData().getBytes());
                    timFaceElem.setIndex(elem.getMsgContent().getIndex());

                    timElems.add(timFaceElem);
                    hasElements = true;
                    break;

                case "TIMCustomElem":
                    TIMCustomElem timCustomElem = new TIMCustomElem();
                    timCustomElem.setData(elem.getMsgContent().getData().getBytes());
                    timCustomElem.setDesc(elem.getMsgContent().getDesc());
                    timCustomElem.setExt(elem.getMsgContent().getExt().getBytes());

                    timElems.add(timCustomElem);
                    hasElements = true;
                    break;

                default:
                    break;
            }
        }
        // The boolean argument and the 1.0F scale are passed to InputSpannableUtils unchanged.
        final SpannableStringBuilder builder = InputSpannableUtils.buildSpannable(timElems, true, 1.0F);
        if (!hasElements) {
            // When no element was recognised, a single space is inserted, so the body shows a
            // space rather than nothing.
            builder.insert(0, " ");
        }
        contentView.setText(builder);
        contentView.setLinkTextColor(getContext().getResources().getColor(R.color.text_blue));
        InputSpannableUtils.linkifyUrls(contentView);

        negativeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        positiveView.setOnClickListener(v -> {
            // Without a listener the button only tracks the click, and the dialog stays open.
            if (listener != null) {
                listener.onConfirm(message);
                dismiss();
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Receives the displayed message when the user confirms.
     */
    public interface ConfirmListener {

        void onConfirm(ImMessage message);
    }
}
