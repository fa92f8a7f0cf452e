/*
 * Sets up a TabLayout in two parts. Its tabs come from a MaterialViewUtil$1 creator. Its selection
 * indicator is drawn by a custom render that raises the indicator rect, fills it with a blue color
 * and rounds it into a pill with a shadow.
 */
package com.vallenix.android.business.ke.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.vallenix.android.business.ke.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.DensityUtils2;

public class MaterialViewUtil {
    public static void initTabLayout(Context context, TabLayout mTabLayout) {
        mTabLayout.setTabCreator(new MaterialViewUtil$1(context, mTabLayout));
        mTabLayout.setIndicatorRender(new TabLayout.IndicatorRender() {
            public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            @Override
            public boolean render(Canvas canvas, RectF indicatorRect) {
                // Lifts the indicator by 2dp; offset changes the rect passed in rather than a
                // copy.
                indicatorRect.offset(0, -DensityUtils2.dp2px(2f));
                paint.setColor(context.getResources().getColor(R.color.fb_blue));
                paint.setShadowLayer(DensityUtils2.dp2px(8f), DensityUtils2.dp2px(1f), DensityUtils2.dp2px(2f), 0x3D3C7CFC);
                // A corner radius of half the height makes both ends fully round.
                canvas.drawRoundRect(indicatorRect, indicatorRect.height() / 2, indicatorRect.height() / 2, paint);
                return true;
            }
        });
    }
}
