/*
 * Card with a title row and a content area that a title click toggles between shown and hidden.
 * The constructor inflates the layout into itself, binds the child views through ButterKnife
 * (filled in by ExpandableCardView_ViewBinding), reads the title attribute and then applies it, so
 * readAttributes has to run before bindListeners. expand and collapse set the content visibility,
 * notify the optional listener, store the flag and refresh the arrow and the collapse link.
 */
package com.vallenix.android.ui;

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

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * 可展开收起cardview
 */
public class ExpandableCardView extends LinearLayout {

    @BindView(com.vallenix.android.app.ui.R.id.title_container)
    public ViewGroup titleContainer;
    @BindView(com.vallenix.android.app.ui.R.id.expandable_cardview_title_custom)
    public LinearLayout titleCustomContainer;
    @BindView(com.vallenix.android.app.ui.R.id.title_view)
    public TextView titleView;
    @BindView(com.vallenix.android.app.ui.R.id.arrow_view)
    public ImageView arrowView;
    @BindView(com.vallenix.android.app.ui.R.id.collapse_view)
    public TextView collapseView;
    @BindView(com.vallenix.android.app.ui.R.id.content_container)
    public LinearLayout contentContainer;

    public String title;

    /**
     * Starts false; the arrow and collapse link are only refreshed on the first expand, collapse
     * or toggle.
     */
    public boolean expanded = false;

    public ExpandListener expandListener;

    public ExpandableCardView(Context context) {
        this(context, null);
    }

    public ExpandableCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public void collapse() {
        contentContainer.setVisibility(View.GONE);
        // The listener runs before expanded is updated, so reading the field from inside it still
        // gives the old state.
        if (this.expandListener != null) {
            this.expandListener.onExpandChanged(false);
        }
        expanded = false;
        updateArrow();
    }

    public void expand() {
        contentContainer.setVisibility(View.VISIBLE);
        if (this.expandListener != null) {
            this.expandListener.onExpandChanged(true);
        }
        expanded = true;
        updateArrow();
    }

    public final void init(Context context, AttributeSet attributeSet) {
        LayoutInflater.from(context).inflate(com.vallenix.android.app.ui.R.layout.expandable_cardview_view, this, true);
        ButterKnife.bind(this);

        this.readAttributes(context, attributeSet);

        this.bindListeners();
    }

    public final void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray a = context.obtainStyledAttributes(attributeSet, com.vallenix.android.app.ui.R.styleable.ExpandableCardView);
        // Null when the attribute is absent, in which case the title view shows no text.
        title = a.getString(com.vallenix.android.app.ui.R.styleable.ExpandableCardView_title);

        a.recycle();
    }

    public final void bindListeners() {
        titleView.setText(title);
        // The collapse link only collapses; reopening goes through the title row's toggle. The
        // click is also passed to the analytics auto-track helper.
        collapseView.setOnClickListener(v -> {
            collapse();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void updateArrow() {
        if (expanded) {
            // updateArrow shows the collapse link only while expanded.
            arrowView.setImageDrawable(getResources().getDrawable(com.vallenix.android.app.ui.R.drawable.expandable_cardview_arrow_collapse));
            collapseView.setVisibility(View.VISIBLE);
        } else {
            arrowView.setImageDrawable(getResources().getDrawable(com.vallenix.android.app.ui.R.drawable.expandable_cardview_arrow_expand));
            collapseView.setVisibility(View.GONE);
        }
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    public void setContent(View view) {
        // Replaces any previous content, so the container holds exactly one child after this call.
        contentContainer.removeAllViews();
        contentContainer.addView(view);
    }

    public void setExpandListener(ExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setExpandable(boolean expandable) {
        // Enabling makes the title row clickable and shows the arrow and collapse link whatever
        // the expanded state; disabling hides both but leaves the content as it is.
        if (expandable) {
            titleContainer.setClickable(true);
            arrowView.setVisibility(View.VISIBLE);
            collapseView.setVisibility(View.VISIBLE);
        } else {
            titleContainer.setClickable(false);
            arrowView.setVisibility(View.GONE);
            collapseView.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
    }

    public void setTitleCustomView(int viewId) {
        titleCustomContainer.removeAllViews();
        // Zero or negative ids only clear the custom title area.
        if (viewId <= 0) {
            return;
        }
        // Inflated without a parent, so the root's XML layout params are dropped and replaced by
        // MATCH_PARENT in both directions.
        View root = LayoutInflater.from(getContext()).inflate(viewId, null);
        titleCustomContainer.addView(root, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * The click on the title container is wired to this method by ExpandableCardView_ViewBinding.
     */
    @OnClick
    public void toggle() {
        if (expanded) {
            collapse();
        } else {
            expand();
        }
    }

    public interface ExpandListener {
        void onExpandChanged(boolean expanded);
    }

}
