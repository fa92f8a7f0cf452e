/*
 * A comment version of AbstractExpandableTextView that supplies its own layout and a vertical
 * orientation for the expand view. It keeps a label and an arrow icon in step with the state:
 * expanding shows collapseText with the collapse arrow, and collapsing shows expandText with the
 * expand arrow. setupViews also gives the label the base class's textSize.
 */
package com.vallenix.android.moment.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.AbstractExpandableTextView;

public class CommentExpandableTextView extends AbstractExpandableTextView {
    @BindView(R.id.expand_collect_view)
    public TextView expandCollectView;
    @BindView(R.id.arrow_view)
    public ImageView arrowView;

    public CommentExpandableTextView(Context context) {
        super(context);
    }

    public CommentExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // textSize is applied as a raw pixel value, so the label matches the main text without
        // being scaled again by density.
        expandCollectView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_expandable_comment_text;
    }

    @Override
    public int getExpandViewOrientation() {
        return LinearLayout.VERTICAL;
    }

    @Override
    public void expand() {
        super.expand();
        // The label names the next action: an expanded view offers collapseText, and a collapsed
        // one offers expandText.
        expandCollectView.setText(collapseText);
        arrowView.setImageResource(R.drawable.moment_collapse_arrow_blue);
    }

    @Override
    public void collapse() {
        super.collapse();
        expandCollectView.setText(expandText);
        arrowView.setImageResource(R.drawable.moment_expand_arrow_blue);
    }
}
