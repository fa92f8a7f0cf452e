/*
 * Grid layout manager that re-reads its span count from an integer resource whenever the attached
 * RecyclerView's size changes. Attaching stores the view and registers the manager as a global
 * layout listener, and detaching unregisters it. On each layout pass, a change in width or height
 * triggers a new resource lookup, so resource-qualified span values take effect. A spanRes of 0
 * leaves the span count unchanged.
 */
package com.vallenix.android.ui.responsive.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.annotation.IntegerRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.ui.R

/**
 * 此处只实现，以 span 为单位，动态修改 span 的数量。
 * 对于每个 span cell 的尺寸，则完全由外部的 recyclerView 与 span 的数量决定。
 */
class RespGridLayoutManager : GridLayoutManager, ViewTreeObserver.OnGlobalLayoutListener {

    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var lastWidth = 0
    @JvmField
    var lastHeight = 0
    @JvmField
    var spanRes = 0

    /**
     * Defaults to vertical orientation, not reversed.
     */
    constructor(context: Context, @IntegerRes spanRes: Int) : this(context, spanRes, VERTICAL, false)

    constructor(context: Context, @IntegerRes spanRes: Int, orientation: Int, reverseLayout: Boolean) :
            super(context, context.resources.getInteger(spanRes), orientation, reverseLayout) {
        this.spanRes = spanRes
    }

    constructor(context: Context, attrs: AttributeSet, styleAttr: Int, styleRes: Int)
            : super(context, attrs, styleAttr, styleRes) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView, styleAttr, styleRes)
        // Holds 0 when the spanCount attribute is missing or not a resource reference, and that
        // disables later re-reads.
        spanRes = array.getResourceId(R.styleable.RecyclerView_spanCount, 0)
        array.recycle()
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        recyclerView = view
        view?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        recyclerView?.let {
            // Skips the resource lookup on passes where the size is unchanged. The first pass with
            // a nonzero size always differs from the initial 0 by 0.
            if (lastWidth != it.width || lastHeight != it.height) {
                lastWidth = it.width
                lastHeight = it.height
                if (spanRes != 0) {
                    spanCount = it.resources.getInteger(spanRes)
                }
            }
        }
    }

}
