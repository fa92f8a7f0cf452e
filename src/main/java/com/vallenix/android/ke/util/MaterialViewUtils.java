/*
 * Installs a custom look on a TabLayout: a tab creator that makes each tab a MaterialTabView, and
 * an indicator renderer that draws its own rounded, shadowed bar. Both anonymous objects capture
 * the given Context to resolve colors at render or creation time.
 */
package com.vallenix.android.ke.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.DensityUtils2;

public class MaterialViewUtils {

    public static void setupMaterialTabs(final Context context, TabLayout tabs) {
        // setup tabs
        tabs.setTabCreator(new TabLayout.TabCreator() {
            @Override
            public TabLayout.TabView createTabView() {
                return new MaterialTabView(tabs, context);
            }
        });

        // setup indicator
        tabs.setIndicatorRender(new TabLayout.IndicatorRender() {
            // One anti-aliased Paint is reused across render calls; its color and shadow are set
            // again on each call.
            private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public boolean render(Canvas canvas, RectF indicateRect) {
                // Moves the passed RectF up by 2dp in place, so the rectangle object itself is
                // changed, not a copy.
                indicateRect.offset(0, -DensityUtils2.dpToPx(2f));
                paint.setColor(context.getResources().getColor(R.color.fb_blue));
                paint.setShadowLayer(DensityUtils2.dpToPx(8f), DensityUtils2.dpToPx(1f), DensityUtils2.dpToPx(2f), 0x3d3c7cfc);
                // A corner radius of half the height gives fully rounded ends; e.g. a 4px-high bar
                // gets radius 2 on both axes.
                canvas.drawRoundRect(indicateRect, indicateRect.height() / 2,
                                     indicateRect.height() / 2, paint);
                return true;
            }
        });
    }
}
