/*
 * Draws a horizontal row of page dots for a ViewPager2, widening and coloring the dot of the
 * selected page. attachToViewPager hooks up two listeners. An adapter observer rebuilds the dots
 * from the item count on each onChanged, and a page callback restyles every dot when a page is
 * selected. The dots list and the layout's child views stay in step, since rebuildDots clears both
 * before createDots adds each new dot to both.
 */
package com.vallenix.android.module.video.ketang.statistics.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.PixelUtils;

public class DotsIndicator extends LinearLayout {

    public String logTag = DotsIndicator.class.getSimpleName();
    /**
     * Holds the same views, in the same order, as the layout's children; the page callback indexes
     * it by page position.
     */
    public List<View> dots = new ArrayList<>();

    public int inactiveColor = Color.parseColor("#D8D8D8");
    public int activeColor = Color.parseColor("#3C7CFC");
    /**
     * Sets the dot height and inactive width. The active dot keeps this height but stretches to
     * activeDotWidth, and a 2dp corner radius on a 4dp-high dot rounds its ends.
     */
    public int dotSize = PixelUtils.dpToPx(4.0F);
    public int cornerRadius = PixelUtils.dpToPx(2.0F);
    public int activeDotWidth = PixelUtils.dpToPx(9.0F);
    /**
     * Left margin of each dot, set in every constructor.
     */
    public int dotMargin;

    public DotsIndicator(Context context) {
        super(context);
        PixelUtils.dpToPx(4.5F);
        dotMargin = PixelUtils.dpToPx(4.0F);
        initOrientation();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        PixelUtils.dpToPx(4.5F);
        dotMargin = PixelUtils.dpToPx(4.0F);
        initOrientation();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        PixelUtils.dpToPx(4.5F);
        dotMargin = PixelUtils.dpToPx(4.0F);
        initOrientation();
    }

    public boolean attachToViewPager(@NonNull final ViewPager2 viewPager) {
        // The adapter must be set before attaching, because the data observer is registered on it;
        // otherwise this returns false and registers nothing.
        if (viewPager.getAdapter() == null) {
            Log.e(logTag, "You have to set an adapter to the view pager before !");
            return false;
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (CollectionUtils.isEmpty(dots)
                        || viewPager.getAdapter() == null) {
                    return;
                }
                // Restyles every dot, not only the old and new ones. For example, with 3 dots and
                // position 1, dot 1 gets activeColor and 9dp width, while dots 0 and 2 get
                // inactiveColor and 4dp.
                for (int i = 0; i < dots.size(); i++) {
                    View dotView = dots.get(i);
                    // The cast holds because createDots gives each dot a GradientDrawable
                    // background.
                    GradientDrawable gradientDrawable = (GradientDrawable) dotView.getBackground();
                    gradientDrawable.setColor((i == position) ? activeColor : inactiveColor);
                    ViewGroup.LayoutParams layoutParams = dotView.getLayoutParams();
                    layoutParams.width = (i == position) ? activeDotWidth : dotSize;
                    dotView.setLayoutParams(layoutParams);
                }
            }
        });

        // Only onChanged is overridden, so the dots are rebuilt on notifyDataSetChanged but not on
        // range inserts or removals. No dots exist until the first such call.
        viewPager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                int count = viewPager.getAdapter().getItemCount();
                rebuildDots(count);
            }
        });
        return true;
    }

    public final void rebuildDots(int count) {
        dots.clear();
        removeAllViews();
        // A single page or none leaves the row empty.
        if (count > 1) {
            createDots(count);
        }
    }

    /**
     * 动态创建指示器
     */
    public final void createDots(int count) {
        for (int i = 0; i < count; i++) {
            View dotView = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout
                    .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The first dot starts wide to match page 0. All dots start with the inactive color
            // here, and onPageSelected recolors them.
            layoutParams.width = (i == 0) ? activeDotWidth : dotSize;
            layoutParams.height = dotSize;
            layoutParams.setMargins(dotMargin, 0, 0, 0);
            dotView.setLayoutParams(layoutParams);

            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setCornerRadius(cornerRadius);
            gradientDrawable.setColor(inactiveColor);
            dotView.setBackground(gradientDrawable);

            addView(dotView);
            dots.add(dotView);
        }
    }

    public final void initOrientation() {
        setOrientation(LinearLayout.HORIZONTAL);
    }
}
