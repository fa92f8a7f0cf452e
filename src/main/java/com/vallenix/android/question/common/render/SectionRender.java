/*
 * Wraps one child item's view in a titled section whose body can be collapsed. The layout is
 * inflated and bound in the constructor; getView then moves the child's view into the content
 * frame and returns the section root. The collapsed state is flipped by the header or set by the
 * bottom button. updateCollapse then syncs the icon and the bottom button, and passes the content
 * and mask views to a CollapseListener. Two listeners are provided: one hides the content, the
 * other clips it to a fixed height under a mask.
 */
package com.vallenix.android.question.common.render;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.common.SectionHeadView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ComposedItem;
import unnamed.DensityUtils2;
import unnamed.ViewHolderItem;
import unnamed.ViewUtils;

public class SectionRender extends ComposedItem {
    public Context context;
    public View rootView;
    @BindView(R.id.solution_section_head)
    public SectionHeadView headView;
    @BindView(R.id.solution_section_content)
    public FrameLayout contentContainer;
    @BindView(R.id.solution_section_content_mask)
    public View maskView;
    @BindView(R.id.section_bottom_collapse)
    public View bottomCollapseView;

    public String title;
    public CollapseListener collapseListener;
    public boolean collapsible;
    /**
     * The bottom collapse button appears only when collapsible is true, this flag is true and the
     * section is expanded.
     */
    public boolean showBottomCollapse;
    public boolean collapsed;

    public SectionRender(Context context, String title, ViewHolderItem item) {
        this(context, title, item, null, false, false);
    }

    public SectionRender(Context context, String title, ViewHolderItem item, CollapseListener collapseListener, boolean collapsible,
                         boolean collapsed) {
        this(context, title, item, collapseListener, collapsible, false, collapsed);
    }

    /**
     * The fields are assigned before initViews because it reads title, collapsible,
     * showBottomCollapse, collapsed and collapseListener while building the views.
     */
    public SectionRender(Context context, String title, ViewHolderItem item, CollapseListener collapseListener, boolean collapsible,
                         boolean showBottomCollapse, boolean collapsed) {
        super();
        this.context = context;
        this.title = title;
        this.collapseListener = collapseListener;
        this.collapsible = collapsible;
        this.showBottomCollapse = showBottomCollapse;
        this.collapsed = collapsed;
        addChildren(item);
        initViews();
    }

    /** The section's view is built in getView, around its first child's. */
    @Override
    public View createView() {
        return getView();
    }

    @Override
    public View getView() {
        // Only the first child is shown. A null child view makes the section return null as well,
        // skipping the collapse update.
        ViewHolderItem item = children.get(0);
        View view = item.getView();
        if (view == null) {
            return null;
        }

        if (contentContainer != null) {
            // Clearing first keeps repeated getView calls from adding the child view twice.
            contentContainer.removeAllViews();
            ViewUtils.addMatchWrapContent(contentContainer, view);
            if (item.getHost() != null) {
                item.getHost().onViewCreated(view);
            }
        }

        if (collapseListener != null) {
            // The state is reapplied because the content view has just been replaced inside the
            // container.
            updateCollapse(collapsed);
        }

        return rootView;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Visibility is mirrored onto rootView, the view that getView returns.
        rootView.setVisibility(visibility);
    }

    public SectionHeadView getHeadView() {
        return headView;
    }

    public String getTitle() {
        return title;
    }

    public final void initViews() {
        rootView = LayoutInflater.from(context).inflate(R.layout.solution_section_view, null);
        // Binding fills the four @BindView fields through SectionRender_ViewBinding; headView and
        // bottomCollapseView are used right after.
        ButterKnife.bind(this, rootView);

        if (collapsible) {
            headView.setCollapsibleTitle(title, null, true);
            ImageView collapseView = headView.getCollpaseView();
            collapseView.setOnClickListener(v -> {
                collapsed = !collapsed;
                updateCollapse(collapsed);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            headView.setOnClickListener(v -> {
                // Header clicks forward to the icon, so the toggle logic lives in a single
                // listener; both clicks are tracked.
                collapseView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            headView.setTitle(title);
        }
        bottomCollapseView.setVisibility(collapsible && showBottomCollapse && !collapsed ? View.VISIBLE : View.GONE);
        bottomCollapseView.setOnClickListener(v -> {
            // This button only collapses and never expands, since it is hidden while the section
            // is collapsed.
            collapsed = true;
            updateCollapse(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        if (collapseListener != null) {
            updateCollapse(collapsed);
        }
    }

    public final void updateCollapse(boolean collapsed) {
        headView.getCollpaseView().setImageResource(collapsed ? R.drawable.question_section_expand : R.drawable.question_section_collapse);
        if (collapseListener != null) {
            collapseListener.onCollapseChanged(contentContainer, maskView, collapsed);
        }
        bottomCollapseView.setVisibility(collapsible && showBottomCollapse && !collapsed ? View.VISIBLE : View.GONE);
    }

    @NonNull
    @Override
    public String toString() {
        return "section:" + title;
    }

    public interface CollapseListener {
        void onCollapseChanged(View contentView, View maskView, boolean collapsed);
    }

    /**
     * 隐藏式折叠
     */
    public static class HideCollapseListener implements CollapseListener {
        @Override
        public void onCollapseChanged(View contentView, View maskView, boolean collapsed) {
            contentView.setVisibility(collapsed ? View.GONE : View.VISIBLE);
            maskView.setVisibility(View.GONE);
        }
    }

    /**
     * 限制高度折叠
     */
    public static class HeightCollapseListener implements CollapseListener {
        @Override
        public void onCollapseChanged(View contentView, View maskView, boolean collapsed) {
            // Example: if 50 dp converts to 150 px, laid-out content of 120 px keeps 120 and
            // content of 400 px is clipped to 150. Before layout the height reads 0, so it gets
            // 150.
            int collapseHeight = DensityUtils2.dpToPx(50);
            maskView.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            if (collapsed) {
                maskView.setVisibility(View.VISIBLE);
                layoutParams.height = contentView.getHeight() > 0
                        ? Math.min(contentView.getHeight(), collapseHeight) : collapseHeight;
            } else {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                maskView.setVisibility(View.GONE);
            }
        }
    }
}
