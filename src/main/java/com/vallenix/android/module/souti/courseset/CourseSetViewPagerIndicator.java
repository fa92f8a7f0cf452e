/*
 * Draws a row of pill-shaped page markers for a ViewPager and restyles them whenever the selected
 * page changes. Sizes and colors go through chainable setters and should be set before
 * attachViewPager, because that call builds and styles the dots. attachViewPager registers a
 * page-selected listener, creates one RoundCornerButton per page, then highlights the current
 * item. The page count is read only once, at attach time.
 */
package com.vallenix.android.module.souti.courseset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ui.RoundCornerButton;

import unnamed.DisplayUtils;

public class CourseSetViewPagerIndicator extends LinearLayout {

    private int unselectedWidth;
    private int selectedWidth;
    private int dotSize;
    private int selectedHeight;
    private int dotSpacing;
    private int unselectedColor;
    private int selectedColor;

    public CourseSetViewPagerIndicator(Context context) {
        super(context);
    }

    public CourseSetViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseSetViewPagerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    {
        // An instance initializer runs for every constructor, after super(...). The sizes are dp
        // converted to pixels: the selected dot is 8dp wide and 3dp tall, while the others are 5dp
        // wide and 4dp tall. The unselected color is partly transparent and the selected one is
        // opaque.
        this.unselectedWidth = DisplayUtils.dp2px(5);
        this.selectedWidth = DisplayUtils.dp2px(8);
        this.dotSize = DisplayUtils.dp2px(4);
        this.selectedHeight = DisplayUtils.dp2px(3);
        this.dotSpacing = DisplayUtils.dp2px(5);
        this.unselectedColor = 0x419ea5bb;
        this.selectedColor = 0xff3c7cfc;
    }

    /**
     * Values are raw pixels, unlike the dp defaults. A change made after attachViewPager shows
     * only when updateSelection next runs.
     */
    public CourseSetViewPagerIndicator setUnselectedWidth(int unselectedWidth) {
        this.unselectedWidth = unselectedWidth;
        return this;
    }

    public CourseSetViewPagerIndicator setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
        return this;
    }

    /**
     * dotSize sets both the corner radius and the initial height in buildDots, and the unselected
     * height in updateSelection.
     */
    public CourseSetViewPagerIndicator setDotSize(int dotSize) {
        this.dotSize = dotSize;
        return this;
    }

    public CourseSetViewPagerIndicator setSelectedHeight(int selectedHeight) {
        this.selectedHeight = selectedHeight;
        return this;
    }

    public CourseSetViewPagerIndicator setDotSpacing(int dotSpacing) {
        this.dotSpacing = dotSpacing;
        return this;
    }

    public CourseSetViewPagerIndicator setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
        return this;
    }

    public CourseSetViewPagerIndicator setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    /**
     * The pager must already have an adapter, since its count is read here without a null check.
     */
    public CourseSetViewPagerIndicator attachViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        buildDots(viewPager.getAdapter().getCount());
        // Highlights the starting page at once, rather than waiting for the first page change.
        updateSelection(viewPager.getCurrentItem());
        return this;
    }

    private void buildDots(int count) {
        removeAllViews();
        // With zero or one page no dots are added, so updateSelection loops over no children.
        if (count <= 1) {
            return;
        }
        for (int i = 0; i < count; i++) {
            RoundCornerButton dotView = new RoundCornerButton(getContext());
            dotView.setRoundRadius(dotSize / 2);
            // The width starts as WRAP_CONTENT and is replaced by a fixed width in
            // updateSelection.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dotSize);
            // Spacing goes only between dots: three dots get two gaps.
            params.leftMargin = i == 0 ? 0 : dotSpacing;
            addView(dotView, params);
        }
    }

    /**
     * Edits each child's existing layout params in place and reassigns them so the new size takes
     * effect. A position with no matching dot leaves every dot unselected.
     */
    private void updateSelection(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            RoundCornerButton dotView = (RoundCornerButton) getChildAt(i);
            dotView.setButtonColor(i == position ? selectedColor : unselectedColor);
            ViewGroup.LayoutParams layoutParams = dotView.getLayoutParams();
            layoutParams.width = i == position ? selectedWidth : unselectedWidth;
            layoutParams.height = i == position ? selectedHeight : dotSize;
            dotView.setLayoutParams(layoutParams);
        }
        invalidate();
    }
}
