/*
 * Records each laid-out child's decorated width and height by adapter position, and uses those
 * records to report scroll offset and range in pixels. Only layoutDecoratedWithMargins writes the
 * records. The offset methods add the recorded sizes before the first visible position to that
 * child's scrolled distance and the padding. The range methods sum the records once every position
 * below measuredCount has one; otherwise they defer to LinearLayoutManager.
 */
package com.vallenix.android.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager 的扩展，返回比父类更准确的 computeScroll*() 方法返回值，单位为像素。
 */
class LinearLayoutManagerAccurateOffset(context: Context,
                                        attrs: AttributeSet?,
                                        defStyleAttr: Int,
                                        defStyleRes: Int) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Keys are adapter positions below measuredCount, and each value is the latest decorated
     * height recorded for that position.
     */
    @JvmField
    val heightsByPosition: MutableMap<Int, Int> = HashMap()
    @JvmField
    val widthsByPosition: MutableMap<Int, Int> = HashMap()
    // 需要测量的元素个数，不小于 itemCount
    @JvmField
    var measuredCount = 0

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        val firstChildAdapterPosition = findFirstVisibleItemPosition()
        // If there is no first visible position, or no view for it, the parent class computes the
        // offset.
        val firstChild = findViewByPosition(firstChildAdapterPosition)
                ?: return super.computeHorizontalScrollOffset(state)

        val firstChildLeft = getDecoratedLeft(firstChild)
        // first child left is negative means that scrolled
        val scrolledX = -firstChildLeft
        var previousSizesX = 0
        // Positions that have not been laid out add 0. For example, widths 100 and 120 at
        // positions 0 and 1, a first visible position of 2 with a left edge of -30, and
        // paddingLeft 8 give 30 + 220 + 8 = 258.
        for (i in 0 until firstChildAdapterPosition) {
            previousSizesX += (widthsByPosition.get(i) ?: 0)
        }
        return scrolledX + previousSizesX + paddingLeft
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        // Keys at or above measuredCount are removed during layout, so a size equal to
        // measuredCount means every position from 0 to measuredCount - 1 has an entry.
        if (widthsByPosition.size == measuredCount) {
            return widthsByPosition.values.sum()
        }
        return super.computeHorizontalScrollRange(state)
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) {
            return 0
        }

        val firstChildAdapterPosition = findFirstVisibleItemPosition()
        val firstChild = findViewByPosition(firstChildAdapterPosition)
                            ?: return super.computeVerticalScrollOffset(state)

        val firstChildTop = getDecoratedTop(firstChild)
        // first child top is negative means that scrolled
        val scrolledY = -firstChildTop
        var previousSizesY = 0
        for (i in 0 until firstChildAdapterPosition) {
            previousSizesY += (heightsByPosition.get(i) ?: 0)
        }
        return scrolledY + previousSizesY + paddingTop
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        // Works the same way as the horizontal range, using heights.
        if (heightsByPosition.size == measuredCount) {
            return heightsByPosition.values.sum()
        }
        return super.computeVerticalScrollRange(state)
    }

    override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
        super.layoutDecoratedWithMargins(child, left, top, right, bottom)
        val childAdapterPosition = getPosition(child)
        // Takes the larger of this position + 1 and the current itemCount; sizes stored for
        // positions at or beyond it are dropped.
        measuredCount = (childAdapterPosition + 1).coerceAtLeast(itemCount)
        // Example: itemCount drops from 10 to 6, and position 2 is laid out. measuredCount becomes
        // 6, and the entries for positions 6 to 9 are removed.
        heightsByPosition.keys.removeAll { it >= measuredCount }
        widthsByPosition.keys.removeAll { it >= measuredCount }
        // A later layout of the same position overwrites its sizes.
        heightsByPosition[childAdapterPosition] = getDecoratedMeasuredHeight(child)
        widthsByPosition[childAdapterPosition] = getDecoratedMeasuredWidth(child)
    }

}
