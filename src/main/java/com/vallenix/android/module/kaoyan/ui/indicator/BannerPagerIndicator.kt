/*
 * Holds the size, spacing and color settings for a banner page indicator on a LinearLayout; the
 * class draws nothing itself and only keeps public values that callers can read or reassign.
 */
package com.vallenix.android.module.kaoyan.ui.indicator

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.annotation.ColorInt

import unnamed.DensityUtils

class BannerPagerIndicator : LinearLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * 默认尺寸
     */
    var normalWid = DensityUtils.dpToPx(5f)
    /**
     * A focused dot is wider than a normal one (8dp vs 5dp) but shorter (3dp vs 4dp); each size is
     * converted from dp to pixels when the view is constructed.
     */
    var focusWid = DensityUtils.dpToPx(8f)
    var normalHei = DensityUtils.dpToPx(4f)
    var focusHei = DensityUtils.dpToPx(3f)
    var gap = DensityUtils.dpToPx(5f)

    @ColorInt
    var normalColor = Color.parseColor("#419EA5BB")

    @ColorInt
    var focusColor = Color.parseColor("#FF3C7CFC")
}
