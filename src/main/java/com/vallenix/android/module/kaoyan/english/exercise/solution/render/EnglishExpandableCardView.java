/*
 * Collapsible card whose header shows a title, an optional custom header view and an arrow, and
 * whose body holds one content view. Construction inflates the layout into the card, binds the
 * child views through ButterKnife, reads the title attribute and wires the collapse button. Taps
 * on the header call toggle, which routes to expand or collapse. Both of those set the body
 * visibility, notify the listener, update the expanded flag and then refresh the arrow and the
 * collapse button.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution.render;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class EnglishExpandableCardView extends LinearLayout {

    /**
     * Told of each expand or collapse call, with true for expand; it fires even when the state
     * does not actually change.
     */
    public interface ExpandListener {
        void onExpandChanged(boolean expand);
    }

    @BindView(R.id.content_container)
    public LinearLayout contentContainer;
    @BindView(R.id.title_container)
    public ViewGroup titleContainer;
    @BindView(R.id.title_view)
    public TextView titleView;
    @BindView(R.id.expandable_cardview_title_custom)
    public LinearLayout titleCustomContainer;
    @BindView(R.id.arrow_view)
    public ImageView arrowView;
    @BindView(R.id.collapse_view)
    public TextView collapseView;
    public ExpandListener expandListener;
    /**
     * Starts false, so the first toggle calls expand.
     */
    public boolean expanded = false;
    public CharSequence titleText;

    public EnglishExpandableCardView(Context context) {
        this(context, null);
    }

    public EnglishExpandableCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishExpandableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The listener runs before expanded is updated, so a listener reading the field still sees the
     * old state; the same holds in expand.
     */
    public void collapse() {
        contentContainer.setVisibility(View.GONE);
        if (expandListener != null) {
            expandListener.onExpandChanged(false);
        }
        expanded = false;
        updateExpandState();
    }

    public void expand() {
        contentContainer.setVisibility(View.VISIBLE);
        if (expandListener != null) {
            expandListener.onExpandChanged(true);
        }
        expanded = true;
        updateExpandState();
    }

    /**
     * Order matters: views must be inflated before binding, and binding plus readAttributes must
     * finish before bindListeners puts the title text into titleView.
     */
    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.kaoyan_english_exercise_expandable_cardview_view, this, true);
        ButterKnife.bind(this);
        readAttributes(context, attrs);
        bindListeners();
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        // The TypedArray is recycled right after the title is copied out, since it must not be
        // used past that point.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableCardView);
        titleText = array.getString(R.styleable.ExpandableCardView_title);
        array.recycle();
    }

    public final void bindListeners() {
        titleView.setText(titleText);
        // The collapse button only collapses; the click is reported to the analytics helper after
        // the state change.
        collapseView.setOnClickListener(v -> {
            collapse();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Refreshes only the header: the arrow drawable and the collapse button follow expanded, while
     * body visibility is set by expand and collapse.
     */
    public final void updateExpandState() {
        if (expanded) {
            arrowView.setImageDrawable(getResources().getDrawable(R.drawable.expandable_cardview_arrow_collapse));
            collapseView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setImageDrawable(getResources().getDrawable(R.drawable.expandable_cardview_arrow_expand));
            collapseView.setVisibility(View.GONE);
        }
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    /**
     * Replaces any earlier content, so the body holds at most one child added this way.
     */
    public void setContent(View content) {
        contentContainer.removeAllViews();
        contentContainer.addView(content);
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    /**
     * Only header clickability and the visibility of the arrow and collapse button change;
     * expanded and the body stay as they are.
     */
    public void setExpandable(boolean expandable) {
        if (expandable) {
            titleContainer.setClickable(true);
            arrowView.setVisibility(VISIBLE);
            collapseView.setVisibility(VISIBLE);
        } else {
            titleContainer.setClickable(false);
            arrowView.setVisibility(GONE);
            collapseView.setVisibility(GONE);
        }
    }

    public void setTitle(CharSequence title) {
        this.titleText = title;
        titleView.setText(title);
    }

    public void setTitleCustomView(View view) {
        titleCustomContainer.removeAllViews();
        // -1 is MATCH_PARENT for both width and height.
        titleCustomContainer.addView(view, -1, -1);
    }

    public void setTitleCustomView(int layoutId) {
        titleCustomContainer.removeAllViews();
        // A non-positive id just leaves the custom header empty.
        if (layoutId <= 0) {
            return;
        }
        // Inflating with a null root drops the layout root's own layout params; the addView call
        // supplies MATCH_PARENT instead.
        View titleCustomView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        titleCustomContainer.addView(titleCustomView, -1, -1);
    }

    /**
     * Bound to header taps through the generated binding; flips between expand and collapse based
     * on expanded.
     */
    @OnClick()
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }
}
