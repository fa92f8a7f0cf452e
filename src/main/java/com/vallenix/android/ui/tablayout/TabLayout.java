package com.vallenix.android.ui.tablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The material tab layout, with tabs whose view the app can reach and style (Tab.getTabView(),
 * made by a TabCreator) and a selection indicator that an IndicatorRender may draw itself.
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    /**
     * Draws the selection indicator into the bounds the layout computed; false draws the default
     * bar.
     */
    public interface IndicatorRender {
        boolean render(Canvas canvas, RectF bounds);
    }

    public interface TabCreator {
        TabView createTabView();
    }

    /**
     * Told after each layout, with the layout's parent (where views over the tabs go) and the strip
     * holding the tab views.
     */
    public interface TabLayoutListener {
        void onTabsLaidOut(ViewGroup parent, LinearLayout tabStrip);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab extends com.google.android.material.tabs.TabLayout.Tab {
        public TabView tabView;

        public TabView getTabView() {
            return tabView;
        }
    }

    /**
     * A tab's own view: icon and title. The material tab hosts it as its custom view and fills
     * the title and icon (ids text1 and icon); the title colours follow the layout's tab text
     * colours and the selected state.
     */
    public class TabView extends LinearLayout {
        public final ImageView iconView;
        /** The tab's title. */
        public final TextView titleView;
        /** The title that subclasses style; the title view unless they set another. */
        public TextView textView;

        public TabView(Context context) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            iconView = new ImageView(context);
            iconView.setId(android.R.id.icon);
            iconView.setVisibility(GONE);
            addView(iconView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            titleView = new TextView(context);
            textView = titleView;
            textView.setId(android.R.id.text1);
            textView.setGravity(Gravity.CENTER);
            textView.setMaxLines(1);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ColorStateList colors = getTabTextColors();
            if (colors != null) {
                textView.setTextColor(colors);
            }
            addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        public TextView getTextView() {
            return textView;
        }
    }

    /**
     * The indicator drawable: the layout sets its bounds and tints it; it hands the bounds to the
     * render, or fills them with the tint.
     */
    public class RenderIndicatorDrawable extends Drawable {
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        @Override
        public void draw(@NonNull Canvas canvas) {
            RectF bounds = new RectF(getBounds());
            if (indicatorRender == null || !indicatorRender.render(canvas, bounds)) {
                canvas.drawRect(bounds, paint);
            }
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        public void setTint(int tintColor) {
            paint.setColor(tintColor);
        }

        @Override
        public void setTintList(@Nullable ColorStateList tint) {
            if (tint != null) {
                paint.setColor(tint.getDefaultColor());
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }

    public TabCreator tabCreator;

    public IndicatorRender indicatorRender;

    public TabLayoutListener tabLayoutListener;

    public TabLayout(@NonNull Context context) {
        super(context);
    }

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTabLayoutListener(TabLayoutListener tabLayoutListener) {
        this.tabLayoutListener = tabLayoutListener;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (tabLayoutListener != null && getParent() instanceof ViewGroup && getChildAt(0) instanceof LinearLayout) {
            tabLayoutListener.onTabsLaidOut((ViewGroup) getParent(), (LinearLayout) getChildAt(0));
        }
    }

    public void setTabCreator(TabCreator tabCreator) {
        this.tabCreator = tabCreator;
    }

    public void setIndicatorRender(IndicatorRender indicatorRender) {
        this.indicatorRender = indicatorRender;
        setSelectedTabIndicator(new RenderIndicatorDrawable());
    }

    @Override
    protected com.google.android.material.tabs.TabLayout.Tab createTabFromPool() {
        return new Tab();
    }

    @NonNull
    @Override
    public Tab newTab() {
        Tab tab = (Tab) super.newTab();
        tab.tabView = tabCreator != null ? tabCreator.createTabView() : new TabView(getContext());
        tab.setCustomView(tab.tabView);
        return tab;
    }

    @Nullable
    @Override
    public Tab getTabAt(int index) {
        return (Tab) super.getTabAt(index);
    }

    public void addOnTabSelectedListener(@NonNull final OnTabSelectedListener listener) {
        addOnTabSelectedListener(new com.google.android.material.tabs.TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(com.google.android.material.tabs.TabLayout.Tab tab) {
                listener.onTabSelected((Tab) tab);
            }

            @Override
            public void onTabUnselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                listener.onTabUnselected((Tab) tab);
            }

            @Override
            public void onTabReselected(com.google.android.material.tabs.TabLayout.Tab tab) {
                listener.onTabReselected((Tab) tab);
            }
        });
    }
}
