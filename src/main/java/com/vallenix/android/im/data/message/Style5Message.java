/*
 * Holds an SDK message with its decoded Style5 payload, which is a list of rich-text elements, and
 * turns those elements into display text. getRichSummary builds styled, optionally clickable text
 * for chat rendering, and needs a Context for opening links and for fallback colours. getSummary
 * joins the raw element contents into plain text for previews. Both return empty text when the
 * payload or its element list is missing.
 */
package com.vallenix.android.im.data.message;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.data.custom.Style5Info;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.ImageErrorLogger;
import unnamed.RequestUtils;
import unnamed.RoundBackgroundSpan;
import unnamed.StringUtils;
import unnamed.StringUtils2;

public class Style5Message extends Message {
    public final Style5Info style5Info;

    public Style5Message(TIMMessage timMessage, Style5Info style5Info, int type) {
        this.timMessage = timMessage;
        this.style5Info = style5Info;
        this.type = type;
    }

    /**
     * Builds the text element by element, keeping lastIdx equal to the builder's length so that
     * each span covers exactly the text just appended. Elements with no content or no colour are
     * skipped and add nothing. Example: a plain "Hi" followed by a link "Go" gives spans 0 to 2
     * and 2 to 4.
     */
    @NonNull
    public SpannableStringBuilder getRichSummary(Context context) {
        if (style5Info == null || CollectionUtils.isEmpty(style5Info.getContentExt())) {
            return new SpannableStringBuilder();
        }
        List<Style5Info.RichTextElem> richTextElems = this.style5Info.getContentExt();

        SpannableStringBuilder builder;
        int lastIdx = 0;
        builder = new SpannableStringBuilder();
        for (int i = 0; i < richTextElems.size(); ++i) {
            Style5Info.RichTextElem elem = richTextElems.get(i);
            if (elem == null || StringUtils2.isEmpty(elem.getContent()) || StringUtils2.isEmpty(elem.getColor())) {
                continue;
            }
            String text = elem.getContent();
            builder.append(text);
            // Type 2 elements become links. Tapping one opens the element's URL through the given
            // context, logs the click against this message and reports the click to analytics.
            if (elem.getType() == 2) {
                builder.setSpan(
                        new ClickableSpan() {
                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // The colour is parsed on every draw; an unparsable colour on a link
                                // falls back to gray like the other elements.
                                try {
                                    ds.setColor(Color.parseColor(elem.getColor()));
                                } catch (IllegalArgumentException e) {
                                    ds.setColor(context.getResources().getColor(R.color.text_gray));
                                }
                                ds.setUnderlineText(false);
                            }

                            @Override
                            @SensorsDataInstrumented
                            public void onClick(@NonNull View widget) {
                                RequestUtils.openLink(context, elem.getUrl());
                                ImageErrorLogger.logClickedOpen(Style5Message.this, elem.getUrl());
                                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                            }
                        }, lastIdx, lastIdx + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                );
            } else {
                int foregroundColor;
                // White is only the default background. It is replaced only when a background
                // colour string is present and parses.
                int backgroundColor = Color.WHITE;
                // A colour that fails to parse falls back to gray text. If the foreground parses
                // but the background does not, the foreground is still replaced by gray and the
                // background stays white.
                try {
                    foregroundColor = Color.parseColor(elem.getColor());
                    if (!StringUtils.isEmpty(elem.getBackgroundColor())) {
                        backgroundColor = Color.parseColor(elem.getBackgroundColor());
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    foregroundColor = context.getResources().getColor(R.color.text_gray);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    foregroundColor = context.getResources().getColor(R.color.text_gray);
                }
                // Without a background string the element is only tinted. With one, it is drawn as
                // a rounded badge with a 4 dp corner radius.
                if (StringUtils.isEmpty(elem.getBackgroundColor())) {
                    builder.setSpan(
                            new ForegroundColorSpan(foregroundColor), lastIdx, lastIdx + text.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                } else {
                    builder.setSpan(
                            new RoundBackgroundSpan(backgroundColor, foregroundColor, DensityUtils.dp2px(4)), lastIdx,
                            lastIdx + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );
                    // The space after a badge separates it from the next element and is counted in
                    // lastIdx. For a badge "Hi" at index 0, the next element therefore starts at
                    // index 3, not 2.
                    builder.append(" ");
                    ++lastIdx;
                }
            }
            lastIdx += text.length();
        }
        return builder;
    }

    public Style5Info getStyle5Info() {
        return style5Info;
    }

    @NonNull
    @Override
    public CharSequence getSummary() {
        // Unlike getRichSummary, this plain summary does not skip empty elements; null elements
        // and null content are skipped.
        if (style5Info == null || CollectionUtils.isEmpty(style5Info.getContentExt())) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Style5Info.RichTextElem elem : this.style5Info.getContentExt()) {
            if (elem != null && elem.getContent() != null) {
                builder.append(elem.getContent());
            }
        }
        return builder.toString();
    }
}
