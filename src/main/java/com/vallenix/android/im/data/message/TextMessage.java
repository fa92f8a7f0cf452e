/*
 * Represents a text chat message that can mix plain text, face elements and custom elements naming
 * a called member. It can be built from typed input and gives a plain-text summary by joining its
 * elements. For the sender's own recently revoked message, it gives a rich summary with a re-edit
 * link that hands the message back to the chat listener. Text messages are marked as forwardable.
 */
package com.vallenix.android.im.data.message;

import android.text.Editable;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.im.chat.utils.InputSpannableUtils;
import com.vallenix.android.im.data.custom.CustomData;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.nio.charset.StandardCharsets;

import unnamed.ChatActionListener;
import unnamed.JsonUtils2;
import unnamed.StringUtils2;

public class TextMessage extends Message {
    /**
     * Re-edit window in milliseconds: 5 × 60 × 1000 = 300000, which is five minutes.
     */
    public static final int REEDIT_LIMIT_INTERVAL = 5 * 60 * 1000;
    public TextMessage(TIMMessage timMessage, int type) {
        this.timMessage = timMessage;
        this.type = type;
    }

    public static TextMessage buildFromCharSequence(CharSequence source) {
        TIMMessage message = new TIMMessage();
        // Editable input is converted into the SDK's element list by the chat input utility and
        // may yield several elements. Any other text becomes a single text element.
        if (source instanceof Editable) {
            for (TIMElem elem : InputSpannableUtils.toTIMElems((Editable) source)) {
                message.addElement(elem);
            }
        } else {
            TIMTextElem textElem = new TIMTextElem();
            textElem.setText(source.toString());
            message.addElement(textElem);
        }
        // The result always has TYPE_TEXT, however many elements were produced.
        return new TextMessage(message, TYPE_TEXT);
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        if (timMessage == null) {
            return "";
        }
        // A revoked message shows its revoke summary instead of its content.
        String revokeSummary = getRevokeSummary();
        if (!StringUtils2.isEmpty(revokeSummary)) {
            return revokeSummary;
        }
        // 非撤回消息，则返回文本信息
        StringBuilder builder = new StringBuilder();
        // Each element contributes in order. Text is added as is, and face elements add their data
        // decoded as UTF-8. Custom elements add the called member's name only when they parse as
        // type 0 with a called member. Other element types add nothing.
        for (int i = 0; i < timMessage.getElementCount(); ++i) {
            TIMElem elem = timMessage.getElement(i);
            TIMElemType type = elem.getType();
            switch (type) {
                case Text:
                    builder.append(((TIMTextElem) timMessage.getElement(i)).getText());
                    break;
                case Face:
                    TIMFaceElem faceElem = (TIMFaceElem) timMessage.getElement(i);
                    byte[] data = faceElem.getData();
                    if (data != null) {
                        builder.append(new String(data, StandardCharsets.UTF_8));
                    }
                    break;
                case Custom:
                    TIMCustomElem elemCustom = (TIMCustomElem) timMessage.getElement(i);
                    CustomData customData = null;
                    try {
                        // Custom data is decoded with the platform default charset; a parse
                        // failure is logged and the element is skipped.
                        customData = JsonUtils2.fromJson(new String(elemCustom.getData()), CustomData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (customData != null && customData.getCalledMember() != null
                            && customData.getType() == 0) {
                        builder.append(customData.getCalledMember().getName());
                    }
                    break;
                default:
                    break;
            }
        }
        return builder;
    }

    @NonNull
    @Override
    public CharSequence getSummary(ChatActionListener chatActionListener) {
        // timestamp() is in seconds, hence the × 1000. Example: a message sent 4 minutes ago gives
        // 240000 ms, which is below 300000, so re-edit is still offered; at 5 minutes or more it
        // is not.
        boolean disableReedit = System.currentTimeMillis() - timMessage.timestamp() * 1000 >= REEDIT_LIMIT_INTERVAL;
        // The re-edit prompt appears only for the user's own revoked messages inside the window;
        // every other case uses the base summary.
        if (disableReedit || !isSelf() || !hasRevoked()) {
            return super.getSummary(chatActionListener);
        }
        SpanUtils spanUtils = new SpanUtils();
        spanUtils.append("你撤回了一条消息");
        // Colours are ARGB values: gray for the notice, and blue for the non-underlined action
        // link.
        spanUtils.setForegroundColor(0xFF8A9095);
        spanUtils.append(" ");
        spanUtils.append("重新编辑");
        // Tapping the link passes this message to the listener for re-editing and reports the
        // click to analytics.
        spanUtils.setClickSpan(0xFF3C7CFC, false, view -> {
            chatActionListener.onReeditMessage(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        return spanUtils.create();
    }

    @Override
    public boolean isSupportForward() {
        return true;
    }
}
