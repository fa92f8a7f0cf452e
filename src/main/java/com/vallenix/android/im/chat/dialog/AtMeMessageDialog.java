/*
 * Shows a dialog for a message that mentions the current user. onCreate rebuilds the stored
 * message's elements as IM SDK elements, renders them with buildMessageText and routes http and
 * https links through RouterUtils. buildMessageText is also a public static helper that turns
 * text, emoticon and custom mention elements into styled text, optionally prefixing a sender name
 * and a mention tip. The positive button hands the message to the ConfirmListener and closes the
 * dialog; the negative button only closes it.
 */
package com.vallenix.android.im.chat.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.im.data.custom.CustomData;
import com.vallenix.android.im.data.group.ImMessage;
import com.vallenix.android.im.data.group.ImMessageElem;
import com.google.gson.reflect.TypeToken;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMTextElem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.BaseDialog;
import com.vallenix.android.im.R;
import unnamed.ActivityHolder;
import unnamed.UserSession;
import unnamed.RouterUtils;
import unnamed.EmoticonNames;
import unnamed.TimeUtils;
import unnamed.JsonUtils;
import unnamed.StringUtils;

public class AtMeMessageDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.time)
    TextView timeView;
    @BindView(R.id.content)
    TextView contentView;
    @BindView(R.id.negative)
    TextView negativeView;
    @BindView(R.id.positive)
    TextView positiveView;

    private ImMessage message;
    /**
     * May be null, in which case the positive button does nothing at all, not even close the
     * dialog.
     */
    private ConfirmListener listener;

    public AtMeMessageDialog(Context context, DialogManager dialogManager, ImMessage message, ConfirmListener listener) {
        super(context, dialogManager, null);
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.im_at_me_message_dialog, null);
        setContentView(dialogView);
        // Binding has to come after the layout is inflated and before any annotated field is used
        // below.
        ButterKnife.bind(this, dialogView);

        // Lets a long message scroll inside the content view. linkifyUrls later replaces this with
        // LinkMovementMethod, which also scrolls.
        contentView.setMovementMethod(ScrollingMovementMethod.getInstance());

        String name = message.getSender().getNameCard();
        // Falls back to the sender's identifier when the name card is empty. For example, an empty
        // name card and identifier u1 gives the title u1@我.
        name = StringUtils.isEmpty(name) ? message.getSender().getIdentifier() : name;
        titleView.setText(String.format("%s@我", name));
        // The send time is divided by 1000, so it is taken as milliseconds and TimeUtils receives
        // seconds; for example, 5000 becomes 5.
        timeView.setText(TimeUtils.format(message.getSendTime() / 1000));
        List<TIMElem> contentList = new ArrayList<>();
        boolean hasText = false;
        // Rebuilds SDK elements from the stored elements by their type name string. Elements of
        // any other type are dropped and never reach the rendered text.
        for (ImMessageElem elem : message.getContent()) {
            switch (elem.getMsgType()) {
                case "TIMTextElem":
                    TIMTextElem textElem = new TIMTextElem();
                    textElem.setText(elem.getMsgContent().getText());
                    contentList.add(textElem);
                    hasText = true;
                    break;
                case "TIMFaceElem":
                    TIMFaceElem faceElem = new TIMFaceElem();
                    faceElem.setData(elem.getMsgContent().getData().getBytes());
                    faceElem.setIndex(elem.getMsgContent().getIndex());
                    contentList.add(faceElem);
                    hasText = true;
                    break;
                case "TIMCustomElem":
                    TIMCustomElem customElem = new TIMCustomElem();
                    // getBytes uses the platform default charset, and buildMessageText decodes
                    // custom data with new String, which uses the same default, so the JSON
                    // round-trips on one device.
                    customElem.setData(elem.getMsgContent().getData().getBytes());
                    customElem.setDesc(elem.getMsgContent().getDesc());
                    customElem.setExt(elem.getMsgContent().getExt().getBytes());
                    contentList.add(customElem);
                    hasText = true;
                    break;
            }
        }
        SpannableStringBuilder builder = buildMessageText(contentList, getContext(),
                TIMConversationType.Group, true);
        // hasText is set by all three recognised element types, not only by text, so it stays
        // false only when no element was kept. In that case a single space is put in front of
        // whatever buildMessageText produced.
        if (!hasText) {
            builder.insert(0, " ");
        }
        contentView.setText(builder);
        contentView.setLinkTextColor(getContext().getResources().getColor(R.color.text_blue));
        // Runs after setText because it reads the text back from the view and rewrites its URL
        // spans.
        linkifyUrls(contentView);

        negativeView.setOnClickListener(v -> onNegativeClick(v));
        positiveView.setOnClickListener(v -> onPositiveClick(v));
    }

    private void onNegativeClick(View v) {
        dismiss();
    }

    private void onPositiveClick(View v) {
        // Closing is tied to the listener: with no listener the click is ignored and the dialog
        // stays open.
        if (listener != null) {
            listener.onConfirm(message);
            dismiss();
        }
    }

    public interface ConfirmListener {
        void onConfirm(ImMessage message);
    }



    /**
     * Convenience overload with no sender name, no mention tip, scale 1 and bottom alignment, so
     * only the mention highlight can be chosen.
     */
    public static SpannableStringBuilder buildMessageText(List<TIMElem> contents, Context context, TIMConversationType conversationType, boolean highLightMyself) {
        return buildMessageText(contents, context, conversationType, null, highLightMyself, false, 1, ImageSpan.ALIGN_BOTTOM);
    }

    /**
     * Walks the elements in order. Text is appended as is, an emoticon as its name covered by an
     * image span, and a mention (custom data of type 0 with a called member) as the member's name;
     * any other element adds nothing. A mention counts as one of the user's own when the member id
     * equals the current user id or the all-members id. The prefixes are inserted only after the
     * loop.
     */
    public static SpannableStringBuilder buildMessageText(List<TIMElem> contents, Context context, TIMConversationType conversationType, String sendName,
                                                          boolean highLightMyself, boolean showAtMeTips, float scale, int align) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        boolean isAtMe = false;
        for (int i = 0; i < contents.size(); i++) {
            switch (contents.get(i).getType()) {
                case Text:
                    String text = ((TIMTextElem) contents.get(i)).getText();
                    builder.append(text);
                    break;
                case Face:
                    TIMFaceElem elem = (TIMFaceElem) contents.get(i);
                    InputStream is = null;
                    int start = builder.length();
                    try {
                        is = context.getAssets().open(String.format("emoticon/%d.png", elem.getIndex()));
                        if (is == null) {
                            continue;
                        }
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        Matrix matrix = new Matrix();
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        // 设置缩放比例
                        matrix.postScale(scale, scale);
                        // 建立新的bitmap，其内容是对原bitmap的缩放后的图
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                        ImageSpan imageSpan = new ImageSpan(context, bitmap, align);
                        // The emoticon's name is the underlying text, and the image span covers
                        // exactly its length, so the view shows the picture while copied text
                        // yields the name. The same index selects both the asset and the name.
                        builder.append(EmoticonNames.names[elem.getIndex()]);
                        builder.setSpan(imageSpan, start, start + EmoticonNames.names[elem.getIndex()].length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        is.close();
                    } catch (IOException e) {
                        //ignore exception
                    }

                    break;
                case Custom:
                    TIMCustomElem ce = (TIMCustomElem) contents.get(i);
                    // The custom payload is parsed as JSON into CustomData. Only type 0 with a
                    // called member adds text to the result.
                    CustomData customData = JsonUtils.gson().fromJson(new String(ce.getData()),
                            new TypeToken<CustomData>() {
                            }.getType());
                    if (customData != null) {
                        if (customData.getType() == 0) {
                            if (customData.getCalledMember() != null) {
                                start = builder.length();
                                String name = customData.getCalledMember().getName();
                                builder.append(name);
                                // The identity check runs only when its outcome is used, either
                                // for colouring or for the tip.
                                if (highLightMyself || showAtMeTips) {
                                    if (customData.getCalledMember().getId()
                                            .equals(UserSession.getInstance().getUserId()) || customData.getCalledMember()
                                            .getId().equals("call.all.member.id")) {
                                        if (highLightMyself) {
                                            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_default)),
                                                    start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        }
                                        isAtMe = true;
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
        // The sender prefix uses a full-width colon and is added only for group conversations with
        // a non-empty name; for example, sendName Ann yields Ann： before the content.
        if (conversationType == TIMConversationType.Group) {
            if (!StringUtils.isEmpty(sendName)) {
                builder.insert(0, sendName + "：");
            }
        }
        // The tip is inserted after the sender prefix and so ends up in front of it. Spans set
        // earlier move with inserted text, so the mention highlight stays on the name. The colour
        // range 0 to 8 covers all eight characters of the tip, including its two trailing spaces.
        if (isAtMe && showAtMeTips) {
            builder.insert(0, "[有人@我]  ");
            builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow_default)),
                    0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Click target that opens its url through RouterUtils from whichever activity is currently on
     * top, not from the dialog's own context.
     */
    class UrlClickSpan extends ClickableSpan {
        private String url;
        private LinkedList<String> urls;

        UrlClickSpan(String url, LinkedList<String> urls) {
            this.url = url;
            this.urls = urls;
        }

        @Override
        public void onClick(View widget) {
            RouterUtils.openUrl(ActivityHolder.getInstance().getTopActivity(), url);
        }
    }

    private void linkifyUrls(TextView textView) {
        // The movement method is set before the early returns, so links and scrolling respond even
        // when nothing is rewritten.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        CharSequence text = textView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) textView.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            if (urls.length == 0) {
                return;
            }
            // Works on a copy, so spans are swapped there while start and end offsets are still
            // read from the unchanged original.
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            LinkedList<String> urlList = new LinkedList<>();
            for (URLSpan urlSpan : urls) {
                String url = urlSpan.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    urlList.add(url);
                }
            }
            for (URLSpan urlSpan : urls) {
                String url = urlSpan.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    style.removeSpan(urlSpan);
                    // INCLUSIVE_EXCLUSIVE means text inserted at the start of the range joins the
                    // link, while text inserted at its end does not.
                    style.setSpan(new UrlClickSpan(url, urlList), sp.getSpanStart(urlSpan),
                            sp.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            // Only setting the rewritten copy back on the view makes the new click spans take
            // effect.
            textView.setText(style);
        }
    }
}
