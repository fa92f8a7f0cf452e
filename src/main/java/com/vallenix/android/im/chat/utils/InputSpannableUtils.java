/*
 * Converts between Tencent IM message elements and styled chat text. buildSpannableText joins
 * text, face and custom mention elements into one SpannableStringBuilder: a face becomes its index
 * digits under a scaled emoticon image span, and a mention becomes the member's name, optionally
 * styled. toTIMElems reverses this for typed input by sorting the image and mention spans by start
 * and emitting text elements for the gaps. linkifyUrls makes web links in a TextView open through
 * UrlRouter.
 */
package com.vallenix.android.im.chat.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.data.custom.CustomData;
import com.vallenix.android.im.logic.UserInfoManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMFaceElem;
import com.tencent.imsdk.TIMTextElem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppHolder;
import unnamed.ClickableMovementMethod;
import unnamed.JsonUtils2;
import unnamed.UrlRouter;

public class InputSpannableUtils {

    /**
     * Tags indexed by face index. toTIMElems stores the tag at emoIndex as a face's data, so index
     * 15 maps to "[OK]". Only indexes 0 to 16 have a tag.
     */
    public static String[] emoticonTags = new String[]{"[可爱]", "[惊讶]", "[难过]", "[疑问]", "[挑逗]", "[微笑]", "[睡觉]", "[亲亲]", "[呆]", "[大笑]", "[奋斗]", "[鼓掌]", "[花痴]", "[嘘]", "[拜拜]", "[OK]", "[花]"};

    public static SpannableStringBuilder buildSpannable(
            List<TIMElem> elems,
            boolean hasCalledInGroup,
            float emojiRatio) {
        // Same as buildSpannableText, but mentions never get the CalledMemberSpan background.
        return buildSpannableText(elems, hasCalledInGroup, false, emojiRatio);
    }

    public static SpannableStringBuilder buildSpannableText(
            List<TIMElem> elems,
            boolean hasCalledInGroup,
            boolean hasCalledMemberBackground,
            float emojiRatio) {
        Context context = AppHolder.getInstance().getContext();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
        for (int i = 0; i < elems.size(); i++) {
            switch (elems.get(i).getType()) {
                case Text:
                    // Carriage returns become newlines, so "a\r\nb" turns into "a\n\nb".
                    final String text = ((TIMTextElem) elems.get(i)).getText().replaceAll("\r", "\n");
                    spanBuilder.append(text);
                    break;
                case Face:
                    TIMFaceElem timFaceElem = (TIMFaceElem) elems.get(i);
                    // The span start is taken before the digits are appended, so the image covers
                    // exactly the new characters.
                    int begin = spanBuilder.length();
                    try {
                        InputStream is = context.getAssets().open(String.format("emoticon/%s.png", timFaceElem.getIndex()));
                        Bitmap b = BitmapFactory.decodeStream(is);

                        Matrix matrix = new Matrix();
                        int w = b.getWidth();
                        int h = b.getHeight();
                        // Scales both axes by emojiRatio. For example, a 60x60 asset with a ratio
                        // of 0.5 becomes 30x30.
                        matrix.postScale(emojiRatio, emojiRatio);
                        b = Bitmap.createBitmap(b, 0, 0, w, h, matrix, true);
                        ImageSpan span = new ImageSpan(context, b, ImageSpan.ALIGN_BOTTOM);
                        // The face index is written as placeholder text under the image. Index 12
                        // adds "12" and the span covers those two characters, which toTIMElems
                        // later parses back to 12.
                        String face = String.valueOf(timFaceElem.getIndex());
                        spanBuilder.append(face);
                        spanBuilder.setSpan(span, begin, begin + face.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        is.close();
                    } catch (IOException e) {
                        // ignore
                    }
                    break;
                case Custom:
                    TIMCustomElem customElem = (TIMCustomElem) elems.get(i);
                    CustomData customData = null;
                    try {
                        //noinspection ConstantConditions
                        customData = JsonUtils2.fromJson(new String(customElem.getData()), CustomData.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only type 0 custom data with a called member is rendered. Every other custom
                    // element is skipped.
                    if (customData != null && customData.getType() == 0 && customData.getCalledMember() != null) {
                        CharacterStyle span = null;
                        int beginIndex = spanBuilder.length();
                        CustomData.CalledMember calledMember = customData.getCalledMember();
                        spanBuilder.append(calledMember.getName());
                        // With a background, the name gets a semi-transparent CalledMemberSpan
                        // holding the name and id, so toTIMElems can rebuild the mention.
                        // Otherwise, in a group, only a mention of someone other than the current
                        // user and other than "call.all.member.id" gets an orange foreground, and
                        // everything else stays plain text.
                        if (hasCalledMemberBackground) {
                            span = new CalledMemberSpan(0x4F0099FF, calledMember.getName(), calledMember.getId());
                        } else {
                            if (hasCalledInGroup) {
                                if (!calledMember.getId().equals(UserInfoManager.getInstance().getUserId()) && !calledMember.getId().equals("call.all.member.id")) {
                                    span = new ForegroundColorSpan(0xFFFF6600);
                                }
                            }
                        }
                        if (span != null) {
                            spanBuilder.setSpan(span, beginIndex, beginIndex + calledMember.getName().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return spanBuilder;
    }

    public static List<TIMElem> toTIMElems(Editable editable) {
        List<TIMElem> elems = new ArrayList<>();
        int tmpIndex = 0;
        // Only image and mention spans split the text. Other spans are dropped, and their
        // characters go into text elements. For example, "hi", then face 3, then "yo" gives Text
        // "hi", Face 3 and Text "yo". An empty editable gives an empty list.
        ImageSpan[] imageSpans = editable.getSpans(0, editable.length(), ImageSpan.class);
        CalledMemberSpan[] calledMemberSpans = editable.getSpans(0, editable.length(), CalledMemberSpan.class);
        List<CharacterStyle> styles = mergeSpans(editable, imageSpans, calledMemberSpans);
        for (CharacterStyle style : styles) {
            int start = editable.getSpanStart(style);
            int end = editable.getSpanEnd(style);
            // Any characters between the previous span's end and this span's start become a text
            // element of their own.
            if (tmpIndex < start) {
                TIMTextElem elem = new TIMTextElem();
                elem.setText(editable.subSequence(tmpIndex, start).toString());
                elems.add(elem);
            }
            if (style instanceof ImageSpan) {
                TIMFaceElem timFaceElem = new TIMFaceElem();
                // The span's text must be the decimal index written by buildSpannableText;
                // anything else makes parseInt throw NumberFormatException.
                int emoIndex = Integer.parseInt(editable.subSequence(start, end).toString());
                timFaceElem.setIndex(emoIndex);
                // Indexes past the tag table still produce a face element, just without data.
                if (emoIndex < emoticonTags.length) {
                    timFaceElem.setData(emoticonTags[emoIndex].getBytes(StandardCharsets.UTF_8));
                }
                elems.add(timFaceElem);
            } else if (style instanceof CalledMemberSpan) {
                CalledMemberSpan memberSpan = (CalledMemberSpan) style;
                TIMCustomElem timCustomElem = new TIMCustomElem();
                CustomData.CalledMember calledMember = new CustomData.CalledMember(memberSpan.getName(), memberSpan.getId());
                // The mention is encoded as type 0 JSON in the default charset, which is the same
                // shape buildSpannableText parses back.
                timCustomElem.setData(JsonUtils2.toJson(new CustomData(0, calledMember)).getBytes());
                elems.add(timCustomElem);
            }
            // Moving tmpIndex to the span's end makes the next gap start after this span's
            // characters.
            tmpIndex = end;
        }
        // Text after the last span, or the whole text when there are no spans, becomes the final
        // element.
        if (tmpIndex < editable.length()) {
            TIMTextElem elem = new TIMTextElem();
            elem.setText(editable.subSequence(tmpIndex, editable.length()).toString());
            elems.add(elem);
        }
        return elems;
    }

    /**
     * Combines both span kinds into one list so faces and mentions interleave in text order.
     */
    public static List<CharacterStyle> mergeSpans(Editable editable, ImageSpan[] imageSpans, CalledMemberSpan[] calledMemberSpans) {
        List<CharacterStyle> spans = new ArrayList<>();
        spans.addAll(Arrays.asList(imageSpans));
        spans.addAll(Arrays.asList(calledMemberSpans));
        // Sorts by start offset. Both starts are non-negative offsets within the text, so
        // subtracting them cannot overflow.
        Collections.sort(spans, (left, right) -> editable.getSpanStart(left) - editable.getSpanStart(right));
        return spans;
    }

    public static void linkifyUrls(TextView tv) {
        // Set before the early return, so a text without links still gets the movement method.
        tv.setMovementMethod(ClickableMovementMethod.INSTANCE);
        CharSequence text = tv.getText();
        if (text instanceof Spanned) {
            int end = text.length();
            Spanned sp = (Spanned) tv.getText();
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            if (urlSpans.length == 0) {
                return;
            }
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            for (URLSpan span : urlSpans) {
                String url = span.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
                    UrlClickSpan uri = new UrlClickSpan(url);
                    style.removeSpan(span);
                    // Offsets come from the original text, which match the copy because the
                    // builder copies text and spans unchanged.
                    style.setSpan(uri, sp.getSpanStart(span), sp.getSpanEnd(span),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            tv.setText(style);
        }
        tv.setMovementMethod(ClickableMovementMethod.INSTANCE);
    }

    public static class UrlClickSpan extends ClickableSpan {
        public final String url;

        public UrlClickSpan(String url) {
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View v) {
            // The URL is opened through UrlRouter, not through URLSpan's default browser intent.
            UrlRouter.getInstance().open(v.getContext(), url);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * A mention span that is painted as a background colour and also carries the member's name and
     * id, which toTIMElems encodes into a custom element.
     */
    public static class CalledMemberSpan extends BackgroundColorSpan {
        public String name;
        public String id;

        public CalledMemberSpan(int color, String name, String id) {
            super(color);
            this.name = name;
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the colour through super, then name and id, in the order the Parcel constructor
         * reads them.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.name);
            dest.writeString(this.id);
        }

        public CalledMemberSpan(Parcel in) {
            // Used by CREATOR. super(in) reads the colour before the two strings are read.
            super(in);
            this.name = in.readString();
            this.id = in.readString();
        }

        /**
         * Parcelable looks up this static field named CREATOR to rebuild spans from a Parcel.
         */
        public static final Parcelable.Creator<CalledMemberSpan> CREATOR = new Parcelable.Creator<CalledMemberSpan>() {
            @Override
            public CalledMemberSpan createFromParcel(Parcel source) {
                return new CalledMemberSpan(source);
            }

            @Override
            public CalledMemberSpan[] newArray(int size) {
                return new CalledMemberSpan[size];
            }
        };
    }
}
