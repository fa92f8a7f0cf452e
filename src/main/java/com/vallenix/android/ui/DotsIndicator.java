/*
 * Shows one dot per ViewPager2 page, the selected page's dot drawn wider and with its own color
 * and corner radius. attachViewPager registers a page callback that restyles the existing dots and
 * an adapter observer that rebuilds them, then builds them once for the current item. The dots
 * list mirrors the child views so callbacks can reach each dot by page index. The style setters
 * only change fields, which take effect on the next rebuild or page selection.
 */
package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.CollectionUtils;
import unnamed.PixelUtils;

public class DotsIndicator extends LinearLayout {

    /**
     * Kept in the same order as the child views, so index i is page i.
     */
    public final List<View> dots = new ArrayList<>();
    public int inactiveColor = Color.parseColor("#D8D8D8");
    public int selectedColor = Color.parseColor("#3C7CFC");
    /**
     * Sizes are in pixels from PixelUtils.floatToInt; dotSize is both the height and the
     * unselected width.
     */
    public int dotSize = PixelUtils.floatToInt(4);
    public int selectedWidth = PixelUtils.floatToInt(9);
    public int inactiveRadius = PixelUtils.floatToInt(2);
    public int selectedRadius = PixelUtils.floatToInt(2);
    public int dotMargin = PixelUtils.floatToInt(4);

    public DotsIndicator(Context context) {
        super(context);
        init();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DotsIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public boolean attachViewPager(@NonNull final ViewPager2 viewPager) {
        // Returns false and registers nothing when the pager has no adapter yet.
        if (viewPager.getAdapter() == null) {
            return false;
        }
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (CollectionUtils.isEmpty(dots)) {
                    return;
                }
                for (int i = 0; i < dots.size(); i++) {
                    View dot = dots.get(i);
                    // Only width, radius and color change on selection; height and margins keep
                    // the values set in addDots.
                    ViewGroup.LayoutParams lp = dot.getLayoutParams();
                    lp.width = i == position ? selectedWidth : dotSize;
                    dot.setLayoutParams(lp);
                    // The cast relies on addDots having given every dot a GradientDrawable
                    // background.
                    GradientDrawable drawable = (GradientDrawable) dot.getBackground();
                    drawable.setCornerRadius(i == position ? selectedRadius : inactiveRadius);
                    drawable.setColor(i == position ? selectedColor : inactiveColor);
                }
            }
        });
        viewPager.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // Only the full-change notification is handled; it rebuilds every dot for the new
                // item count.
                super.onChanged();
                int itemCount = viewPager.getAdapter().getItemCount();
                rebuildDots(viewPager.getCurrentItem(), itemCount);
            }
        });
        // The first build uses the pager's current item, so a pager already scrolled shows the
        // right dot.
        rebuildDots(viewPager.getCurrentItem(), Objects.requireNonNull(viewPager.getAdapter()).getItemCount());
        return true;
    }

    public final void addDots(int currentPosition, int count) {
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.width = i == currentPosition ? selectedWidth : dotSize;
            lp.height = dotSize;
            // Left margin only, so the row also starts with one margin before the first dot.
            lp.setMargins(dotMargin, 0, 0, 0);
            dot.setLayoutParams(lp);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(i == currentPosition ? selectedRadius : inactiveRadius);
            drawable.setColor(i == currentPosition ? selectedColor : inactiveColor);
            dot.setBackground(drawable);
            addView(dot);
            dots.add(dot);
        }
    }

    public final void init() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public final void rebuildDots(int index, int count) {
        dots.clear();
        removeAllViews();
        // With zero or one page the indicator stays empty.
        if (count > 1) {
            addDots(index, count);
        }
    }

    public void setStyle(int inactiveColor, int selectedColor) {
        this.inactiveColor = inactiveColor;
        this.selectedColor = selectedColor;
    }

    public void setStyle(int inactiveColor, int selectedColor, int dotSize, int selectedWidth, int inactiveRadius, int selectedRadius, int dotMargin) {
        this.inactiveColor = inactiveColor;
        this.selectedColor = selectedColor;
        this.dotSize = dotSize;
        this.selectedWidth = selectedWidth;
        this.inactiveRadius = inactiveRadius;
        this.selectedRadius = selectedRadius;
        this.dotMargin = dotMargin;
    }
}
