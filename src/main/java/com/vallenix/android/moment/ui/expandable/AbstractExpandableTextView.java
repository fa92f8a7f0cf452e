/*
 * A text block that folds long text to maxLines with an ellipsis and an expand control, and
 * unfolds it on tap. Attributes are read once in onInflate and applied to the content view in
 * setupViews. setText uses a posted task that runs once the view has a width to check whether the
 * text needs more than maxLines. If it does, setText shows the expand view and collapses;
 * otherwise it shows the plain text. collapse and expand both pass through buildEllipsizedText,
 * which trims the last visible line to make room for the ellipsis and, for orientation 0, for the
 * expand view. Subclasses supply the layout and the orientation.
 */
package com.vallenix.android.moment.ui.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;
import unnamed.PixelUtils;
import unnamed.StringUtils2;

public abstract class AbstractExpandableTextView extends FbLinearLayout {

    @BindView(R.id.content_view)
    public TextView contentView;
    @BindView(R.id.expand_view)
    public View expandView;

    public int maxLines;
    public float textSize;
    public int textColor;
    public float lineSpace;
    public CharSequence ellipsizeText;
    public CharSequence collapseText;
    public CharSequence expandText;

    public CharSequence text;

    public boolean overflow;
    public boolean expanded;

    /**
     * When false, taps on the expand view no longer toggle, but they still notify the listener.
     */
    public boolean expandable = true;

    public AbstractExpandableTextView(Context context) {
        super(context);
    }

    public AbstractExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract int getLayoutId();

    public abstract int getExpandViewOrientation();

    @Override
    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        inflater.inflate(getLayoutId(), this, true);
        // Binding must follow inflation so contentView and expandView exist before setupViews uses
        // them.
        ButterKnife.bind(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AbstractExpandableTextView);
        readAttributes(a);
        a.recycle();
        setupViews();
    }

    public void readAttributes(TypedArray a) {
        // Defaults when an attribute is unset are opaque black, 17 px text, four lines and fixed
        // labels for the ellipsis, collapse and expand. The size is in pixels because getDimension
        // returns pixels and setupViews applies it as COMPLEX_UNIT_PX. An empty string for a label
        // also falls back to its default.
        textColor = a.getColor(R.styleable.AbstractExpandableTextView_textColor, 0xFF000000);
        textSize = a.getDimension(R.styleable.AbstractExpandableTextView_textSize, 17);
        lineSpace = a.getDimension(R.styleable.AbstractExpandableTextView_lineSpace, PixelUtils.floatToInt(3f));
        maxLines = a.getInteger(R.styleable.AbstractExpandableTextView_maxlines, 4);
        ellipsizeText = a.getString(R.styleable.AbstractExpandableTextView_ellipsizeText);
        if (StringUtils2.isEmpty(ellipsizeText)) ellipsizeText = "…";
        collapseText = a.getString(R.styleable.AbstractExpandableTextView_collectText);
        if (StringUtils2.isEmpty(collapseText)) collapseText = "收起";
        expandText = a.getString(R.styleable.AbstractExpandableTextView_expandText);
        if (StringUtils2.isEmpty(expandText)) expandText = "全文";
    }

    public void setupViews() {
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setLineSpacing(lineSpace, 1f);
        contentView.setMaxLines(maxLines);
        contentView.setTextColor(textColor);

        contentView.setOnClickListener(v -> {
            if(listener != null){
                listener.onContentClick();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // expand
        expandView.setOnClickListener(v -> {
            if(expandable){
                toggle();
            }
            if (listener != null) {
                // The listener runs after any toggle, so it sees the new expanded value; overflow
                // is the last result from setText.
                listener.onExpandChanged(overflow, expanded);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public TextView getContentView() {
        return contentView;
    }

    public interface OnExpandedListener {

        void onExpandChanged(boolean overflow, boolean expand);
        void onContentClick();
    }

    public OnExpandedListener listener;

    public void setOnExpandedListener(OnExpandedListener l) {
        listener = l;
    }

    public void setText(CharSequence text) {
        this.text = text;
        measureOverflow(text, b -> {
            // Assigns overflow and tests it in one step.
            if (overflow = b) {
                expandView.setVisibility(View.VISIBLE);
                collapse();
            } else {
                expandView.setVisibility(View.GONE);
                contentView.setText(text);
            }
        });
    }

    /**
     * 判断内容是否可以展开
     */
    public void measureOverflow(CharSequence text, Callback<Boolean> callback) {
        // Posting defers the measure until after layout so getMeasuredWidth reflects the real
        // size. As a result, the callback runs later and not inside setText. When there is no
        // usable width, the text counts as fitting.
        post(() -> {
            int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
            if (width <= 0) {
                callback.accept(false);
                return;
            }
            StaticLayout staticLayout = new StaticLayout(
                    text, contentView.getPaint(), width,
                    Layout.Alignment.ALIGN_NORMAL, 1f, 0f, true);
            // 能否看到全文取决于 line count 与折叠时的 max lines 做比较
            callback.accept(staticLayout.getLineCount() > maxLines);
        });
    }

    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
        // The builder runs after the state change, so it receives the new expanded value and can
        // replace the text that collapse or expand just set.
        if (contentBuilder != null) {
            contentBuilder.accept(expanded);
        }
    }

    /** Builds the shown text again on each expand or collapse; null for a fixed text. */
    public Callback<Boolean> contentBuilder;

    /**
     * A text that is built anew for each state: the builder runs now with the current state (it
     * sets the text), and again after each expand or collapse.
     */
    public void setContent(CharSequence content, Callback<Boolean> builder) {
        this.text = content;
        this.contentBuilder = builder;
        // Runs at once with the current state. It neither measures overflow nor changes the expand
        // view's visibility.
        builder.accept(expanded);
    }

    public void collapse() {
        contentView.setMaxLines(maxLines);
        contentView.setText(buildEllipsizedText(contentView, text));
        expanded = false;
    }

    public void expand() {
        contentView.setMaxLines(Integer.MAX_VALUE);
        // With max lines at Integer.MAX_VALUE, buildEllipsizedText returns the text unchanged, so
        // expand shows the full text.
        contentView.setText(buildEllipsizedText(contentView, text));
        expanded = true;
    }

    public final CharSequence buildEllipsizedText(TextView textView, CharSequence text) {
        // Empty text and unlimited lines skip trimming.
        if (TextUtils.isEmpty(text) || textView.getMaxLines() == Integer.MAX_VALUE) return text;
        TextPaint paint = textView.getPaint();
        StaticLayout staticLayout = new StaticLayout(text, paint, getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, true);
        CharSequence endText;
        // Picks the last line that will show. If the text has fewer lines than maxLines, that is
        // its own last line; otherwise it is line index maxLines - 1.
        if (maxLines > staticLayout.getLineCount()) {
            endText =
                    text.subSequence(staticLayout.getLineStart(staticLayout.getLineCount() - 1), staticLayout.getLineEnd(staticLayout.getLineCount() - 1));
        } else {
            endText =
                    text.subSequence(staticLayout.getLineStart(maxLines - 1), staticLayout.getLineEnd(maxLines - 1));
        }
        // The room left on that line is the text view's inner width minus the ellipsis width. The
        // expand view's width is also subtracted when it sits on the same row (orientation 0).
        int emptyViewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        emptyViewWidth = emptyViewWidth - (int) paint.measureText(ellipsizeText.toString());
        if (getExpandViewOrientation() == 0) {
            emptyViewWidth = emptyViewWidth - expandView.getWidth();
        }
        int subIndex = endText.length() - 1;
        // Walks back from the longest prefix of the line to the first one that fits; if none fits,
        // subIndex keeps length - 1.
        for (int endPos = endText.length() - 1; endPos >= 0; endPos--) {
            CharSequence subText = endText.subSequence(0, endPos);
            if (paint.measureText(subText, 0, subText.length()) <= (float) emptyViewWidth) {
                subIndex = endPos;
                break;
            }
        }
        // Turns the line-local cut into a text index and keeps it below the text length. Example:
        // with maxLines 4, the fourth line (index 3) starts at offset 60 and its best prefix is 5
        // chars, so the result is text[0, 65) plus the ellipsis.
        int maxSubPos2 = staticLayout.getLineStart(Math.min(maxLines, staticLayout.getLineCount()) - 1) + subIndex;
        if (maxSubPos2 > text.length() - 1) {
            maxSubPos2 = text.length() - 1;
        }
        SpannableStringBuilder result = new SpannableStringBuilder(text.subSequence(0, maxSubPos2));
        result.append(ellipsizeText);
        return result;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
    }

    public void setMovementMethod(MovementMethod movementMethod) {
        contentView.setMovementMethod(movementMethod);
    }

    public void setEllipsizeText(CharSequence ellipsizeText) {
        // Only stored; it takes effect on the next collapse.
        this.ellipsizeText = ellipsizeText;
    }

    public void setMaxLines(int maxLines) {
        // Updates both the fold threshold used for measuring and trimming and the view's current
        // line cap.
        this.maxLines = maxLines;
        contentView.setMaxLines(maxLines);
    }
}
