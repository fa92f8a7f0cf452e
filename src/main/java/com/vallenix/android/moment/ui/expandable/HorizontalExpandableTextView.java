/*
 * Expandable text whose expand control sits beside the last line, since orientation 0 makes
 * buildEllipsizedText reserve its width. When the expand view is a TextView, its label follows the
 * state: expandText while collapsed and collapseText while expanded. Its text size also matches
 * the content text.
 */
package com.vallenix.android.moment.ui.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.vallenix.android.moment.R;

public class HorizontalExpandableTextView extends AbstractExpandableTextView {

    public HorizontalExpandableTextView(Context context) {
        super(context);
    }

    public HorizontalExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getExpandViewOrientation() {
        return 0;
    }

    @Override
    public void collapse() {
        // Super runs first, so the label changes after the content and the expanded flag are
        // updated.
        super.collapse();
        if(expandView instanceof TextView){
            ((TextView) expandView).setText(this.expandText);
        }
    }

    @Override
    public void expand() {
        super.expand();
        if(expandView instanceof TextView){
            ((TextView) expandView).setText(this.collapseText);
        }
    }

    @Override
    public void setupViews() {
        super.setupViews();
        if(expandView instanceof TextView){
            ((TextView) expandView).setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_expandable_horizontal_text;
    }
}
