package com.vallenix.android.moment.post.richpost;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

/**
 * The rich post editor's text: styled text that is sent as HTML.
 */
public class RichEditor extends EditText {

    /** The text's alignment as CSS names it ("left", "center", "justify"); null until one is chosen. */
    public String align;

    public RichEditor(Context context) {
        super(context);
    }

    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Makes the selected text bold. */
    public void setBold() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < end) {
            getText().setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /** Aligns the text: the editor shows it so, and the HTML keeps it. */
    public void setAlign(String align) {
        this.align = align;
        setGravity(("center".equals(align) ? Gravity.CENTER_HORIZONTAL : Gravity.START) | Gravity.TOP);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode("justify".equals(align) ? Layout.JUSTIFICATION_MODE_INTER_WORD : Layout.JUSTIFICATION_MODE_NONE);
        }
    }

    public String getHtml() {
        String html = Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
        return align == null ? html : "<div style=\"text-align:" + align + ";\">" + html + "</div>";
    }
}
