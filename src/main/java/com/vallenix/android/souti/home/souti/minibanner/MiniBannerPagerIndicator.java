/*
 * Draws a row of small rounded bars that marks which page of a ViewPager is showing. bindViewPager
 * registers a page listener, builds one RoundCornerButton child per adapter page through
 * createButtons, and styles the current page through updateSelection. Later page changes reach
 * updateSelection through refreshSelection. The size and colour fields are read each time bars are
 * built or restyled, so a fluent setter only takes effect on the next createButtons or
 * updateSelection call.
 */
package com.vallenix.android.souti.home.souti.minibanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ui.RoundCornerButton;

import unnamed.DensityUtils;

public class MiniBannerPagerIndicator extends LinearLayout {

    /**
     * Sizes are pixels converted from dp when the view is created. With these defaults the
     * selected bar is wider (8 dp against 5 dp) but lower (3 dp against 4 dp) than the others.
     */
    public int normalWidth = DensityUtils.dpToPx(5);
    public int selectedWidth = DensityUtils.dpToPx(8);
    public int normalHeight = DensityUtils.dpToPx(4);
    public int selectedHeight = DensityUtils.dpToPx(3);
    public int spacing = DensityUtils.dpToPx(5);
    public int normalColor = 0x419EA5BB;
    public int selectedColor = 0xFF3C7CFC;

    public MiniBannerPagerIndicator(Context context) {
        super(context);
    }

    public MiniBannerPagerIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MiniBannerPagerIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 直接在ViewPager.setAdapter后调用，不需要重复写addOnPageChangeListener，简化后续代码
     */
    public MiniBannerPagerIndicator bindViewPager(ViewPager pager) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                refreshSelection(MiniBannerPagerIndicator.this, i);
            }

            @Override public void onPageScrollStateChanged(int i) { }

            @Override public void onPageScrolled(int i, float v, int i1) { }
        });
        createButtons(pager.getAdapter().getCount());
        updateSelection(pager.getCurrentItem());
        return this;
    }

    public final void createButtons(int pageCount) {
        // Old bars are removed first, so a second call rebuilds the row instead of adding to it.
        removeAllViews();

        // With zero or one page no bar is shown, and updateSelection then loops over no children.
        if (pageCount <= 1) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            RoundCornerButton button = new RoundCornerButton(getContext());
            // Half of normalHeight makes the ends fully round, using integer division, so a bar 9
            // px high gets radius 4.
            button.setCornerRadius(normalHeight / 2);
            // Width starts as WRAP_CONTENT, and the real width is set on the first
            // updateSelection.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, normalHeight);
            // Spacing goes only before bars after the first, so n bars have n-1 gaps.
            layoutParams.leftMargin = i == 0 ? 0 : spacing;
            addView(button, layoutParams);
        }
    }

    public MiniBannerPagerIndicator setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        return this;
    }

    public MiniBannerPagerIndicator setSelectedHeight(int selectedHeight) {
        this.selectedHeight = selectedHeight;
        return this;
    }

    public MiniBannerPagerIndicator setSelectedWidth(int selectedWidth) {
        this.selectedWidth = selectedWidth;
        return this;
    }

    public MiniBannerPagerIndicator setSpacing(int spacing) {
        this.spacing = spacing;
        return this;
    }

    public MiniBannerPagerIndicator setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    public MiniBannerPagerIndicator setNormalHeight(int normalHeight) {
        this.normalHeight = normalHeight;
        return this;
    }

    public MiniBannerPagerIndicator setNormalWidth(int normalWidth) {
        this.normalWidth = normalWidth;
        return this;
    }

    /**
     * Static helper that the page listener calls with the indicator instance.
     */
    public static void refreshSelection(MiniBannerPagerIndicator inner, int position) {
        inner.updateSelection(position);
    }

    /**
     * A position outside the range, such as -1, leaves every bar in the normal style. Each child
     * is cast to RoundCornerButton, so children must come only from createButtons.
     */
    public final void updateSelection(int selectPosition) {
        for (int i = 0; i < getChildCount(); i++) {
            RoundCornerButton button = (RoundCornerButton) getChildAt(i);
            button.setButtonColor(i == selectPosition ? selectedColor : normalColor);
            ViewGroup.LayoutParams layoutParams = button.getLayoutParams();
            layoutParams.width = i == selectPosition ? selectedWidth : normalWidth;
            layoutParams.height = i == selectPosition ? selectedHeight : normalHeight;
            // Setting the params again makes the new width and height take effect in the next
            // layout pass.
            button.setLayoutParams(layoutParams);
        }
        invalidate();
    }
}
