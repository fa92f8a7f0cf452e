/*
 * Lays out RecyclerView items as a two-dimensional grid in row-major order: each row stacks below
 * the previous one, and each column sits to the right of the previous item. measureItems first
 * computes a content-space rectangle for every position, measuring only one view per view type.
 * fillVisibleItems and the two scroll methods then attach only the items whose rectangle meets the
 * visible rectangle, shifted by the current scroll offsets. A positive column count must exist
 * before the first measure or layout, set either through setColumnCount or derived from spanCount
 * when layoutMode is 1. Alignment flags make the first fill start scrolled to the right and/or
 * bottom edge.
 */
package com.vallenix.android.module.kaoyan.ui.form

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class FormLayoutManager : RecyclerView.LayoutManager() {
    /**
     * A value of 1 derives columnCount from spanCount on every relayout and measure; any other
     * value keeps what setColumnCount stored.
     */
    var layoutMode = 0
    /**
     * Only rebindVisibleViews uses this; while it is null, onLayoutChildren always does a full
     * relayout.
     */
    var recyclerView: RecyclerView? = null

    /**
     * Bit flags from Alignment; each set bit makes the first fill start at the far end of that
     * axis.
     */
    var alignFlags = Alignment.HORIZONTAL or Alignment.VERTICAL
    var verticalScrollEnabled = true
    var horizontalScrollEnabled = true

    /**
     * In layoutMode 1 this acts as the row count, since columns = ceil(itemCount / spanCount), so
     * it must be positive there.
     */
    var spanCount = 0
    private var columnCount = 0
    /**
     * Scroll position in content coordinates; a child's on-screen bounds are its rect minus these
     * offsets.
     */
    private var scrollOffsetX = 0
    private var scrollOffsetY = 0
    /**
     * Start offset chosen by the alignment flags and restored by resetState; while it is zero, it
     * is recomputed on each fill.
     */
    private var initialOffsetX = 0
    private var initialOffsetY = 0
    /**
     * Never smaller than the viewport, so contentWidth - viewportWidth, the upper scroll bound, is
     * never negative.
     */
    private var contentWidth = 0
    private var contentHeight = 0

    /**
     * Item count at the last full relayout; when it differs from itemCount, onLayoutChildren
     * forces another one.
     */
    private var laidOutItemCount = 0
    /**
     * Both lists are indexed by adapter position: the item's rect in content space, and whether a
     * view for it is currently laid out.
     */
    private val itemRects: MutableList<Rect> = ArrayList()
    private val itemAttached: MutableList<Boolean> = ArrayList()
    /**
     * LinkedHashMap keeps insertion order, so values.last() is the most recently measured view
     * type.
     */
    private val viewTypeSizes: MutableMap<Int, ItemViewSize> = LinkedHashMap()

    private val viewportWidth: Int
        get() = width - paddingLeft - paddingRight

    private val viewportHeight: Int
        get() = height - paddingBottom - paddingTop

    private var lastRow = 0
    private var lastColumn = 0
    /**
     * Chains each rect from the previous one. A new row starts at x 0 just below the previous
     * item's bottom. A further column in the same row sits to its right and copies its top and
     * bottom, so a row's height comes from its first item. With 100x50 items and 3 columns, item 2
     * is (200,0,300,50) and item 3 is (0,50,100,100).
     */
    private fun nextItemRect(row: Int, column: Int, width: Int, height: Int): Rect {
        var top = 0
        var left = 0
        var right = width
        var bottom = height
        if (itemRects.size > 0) {
            val lastRect = itemRects[itemRects.size - 1]
            if (lastRow != row) {
                bottom += lastRect.bottom
                top = lastRect.bottom
            } else if (lastColumn != column) {
                right += lastRect.right
                left = lastRect.right
                top = lastRect.top
                bottom = lastRect.bottom
            }
        }
        lastRow = row
        lastColumn = column
        return Rect(left, top, right, bottom)
    }

    override fun canScrollHorizontally(): Boolean = horizontalScrollEnabled

    override fun canScrollVertically(): Boolean = verticalScrollEnabled

    /**
     * Extent, offset and range report the viewport, the current offset and the content size, so
     * the scrollbars follow the grid.
     */
    override fun computeHorizontalScrollExtent(state: RecyclerView.State): Int {
        return viewportWidth
    }

    override fun computeHorizontalScrollOffset(state: RecyclerView.State): Int {
        return scrollOffsetX
    }

    override fun computeHorizontalScrollRange(state: RecyclerView.State): Int {
        return contentWidth
    }

    override fun computeVerticalScrollExtent(state: RecyclerView.State): Int {
        return viewportHeight
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        return scrollOffsetY
    }

    override fun computeVerticalScrollRange(state: RecyclerView.State): Int {
        return contentHeight
    }

    /**
     * Each edge is inset by the padding on its own side, in content coordinates.
     */
    private val visibleRect: Rect
        get() {
            return Rect(paddingLeft + scrollOffsetX, paddingTop + scrollOffsetY, width - paddingRight + scrollOffsetX, height - paddingBottom + scrollOffsetY)
        }

    /**
     * An empty adapter only scraps views. In mode 1, setColumnCount clears every cached rect, so
     * fillVisibleItems measures again; for example, 10 items with spanCount 3 give (10+2)/3 = 4
     * columns.
     */
    private fun relayout(recycler: RecyclerView.Recycler) {
        if (itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }
        if (layoutMode == 1) {
            // 平铺
            setColumnCount((itemCount + spanCount - 1) / spanCount)
        }
        detachAndScrapAttachedViews(recycler)
        fillVisibleItems(recycler)
    }

    /**
     * Attaches one item only if it meets the visible area and has no view yet. isHead inserts at
     * child index 0, so items found while walking positions downward go ahead of existing
     * children.
     */
    private fun fillItem(position: Int, recycler: RecyclerView.Recycler, isHead: Boolean) {
        // The visibleRect getter builds a new Rect on each read, so it is read once.
        val visibleRect = visibleRect
        val itemRect = itemRects[position]
        if (Rect.intersects(visibleRect, itemRect) && !itemAttached[position]) {
            val childView = recycler.getViewForPosition(position)
            if (isHead) {
                addView(childView, 0)
            } else {
                addView(childView)
            }
            measureChildWithMargins(childView, 0, 0)
            layoutDecoratedWithMargins(
                    childView,
                    itemRect.left - scrollOffsetX,
                    itemRect.top - scrollOffsetY,
                    itemRect.right - scrollOffsetX,
                    itemRect.bottom - scrollOffsetY
            )
            itemAttached[position] = true
        }
    }

    /**
     * 0 means no mismatch yet, 1 means a view type differed in width, and 2 means one differed in
     * height.
     */
    private var alignState = 0
    private var alignErrorMessage: String? = null
    /**
     * Compares a newly measured view type with the previously measured one. Types may differ in
     * width only or in height only; once both kinds of difference have appeared, in either order,
     * it throws. A type that differs in both at once throws immediately, because the width check
     * sets state 1 before the height check runs.
     */
    private fun checkAlignment(width: Int, height: Int) {
        if (viewTypeSizes.isNotEmpty()) {
            val lastSize = viewTypeSizes.values.last()
            if (lastSize.width != width) {
                if (alignState == 2) {
                    throw RuntimeException(alignErrorMessage)
                } else {
                    alignState = 1
                }
            }
            if (lastSize.height != height) {
                if (alignState == 1) {
                    throw RuntimeException(alignErrorMessage)
                } else {
                    alignState = 2
                }
            }
        }
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rebuilds every rect in position order with row = i / columnCount and column = i %
     * columnCount, so columnCount must be positive. Only the first item of each view type is
     * measured; later items of that type reuse the cached size.
     */
    private fun measureItems(recycler: RecyclerView.Recycler) {
        itemRects.clear()
        viewTypeSizes.clear()
        lastRow = 0
        lastColumn = 0
        val size = itemCount
        for (i in 0 until size) {
            val row = i / columnCount
            val column = i % columnCount
            val childView = recycler.getViewForPosition(i)
            val viewType = getItemViewType(childView)
            var w: Int
            var h: Int
            val value = viewTypeSizes[viewType]
            if (value != null) {
                w = value.width
                h = value.height
            } else {
                measureChildWithMargins(childView, 0, 0)
                w = getDecoratedMeasuredWidth(childView)
                h = getDecoratedMeasuredHeight(childView)
                checkAlignment(w, h)
                viewTypeSizes[viewType] = ItemViewSize(w, h)
            }
            val itemRect = nextItemRect(row, column, w, h)
            itemRects.add(itemRect)
        }
    }

    /**
     * Runs when the item count is unchanged. It rebinds each attached child at its current
     * position by calling the adapter directly, leaving sizes and bounds as they are.
     */
    private fun rebindVisibleViews() {
        val recyclerView = recyclerView ?: return
        @Suppress("UNCHECKED_CAST")
        val adapter = recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return
        for (i in 0 until childCount) {
            val childView = getChildAt(i) ?: continue
            val position = getPosition(childView)
            val viewHolder = recyclerView.getChildViewHolder(childView)
            adapter.onBindViewHolder(viewHolder, position)
        }
    }

    /**
     * Resets the attached flags, derives the content size (widest right edge, and the last item's
     * bottom since rows stack downward), applies the alignment start offset, then adds visible
     * items row by row.
     */
    private fun fillVisibleItems(recycler: RecyclerView.Recycler) {
        if (itemRects.size != itemCount) {
            measureItems(recycler)
        }
        // Views added by this fill are not flagged; the scroll methods flag them when they next
        // pass over the children.
        itemAttached.clear()
        repeat(itemRects.size) {
            itemAttached.add(false)
        }
        val lastRect = itemRects[itemRects.size - 1]
        contentWidth = itemRects.maxOf { it.right }.coerceAtLeast(viewportWidth)
        contentHeight = lastRect.bottom.coerceAtLeast(viewportHeight)
        // Starting at contentWidth - viewportWidth shows the right edge first; content 1500 wide
        // in a 1000 viewport starts at offset 500.
        if (alignFlags and Alignment.HORIZONTAL > 0 && initialOffsetX == 0) {
            initialOffsetX = contentWidth - viewportWidth
            scrollOffsetX = initialOffsetX
        }
        if (alignFlags and Alignment.VERTICAL > 0 && initialOffsetY == 0) {
            initialOffsetY = contentHeight - viewportHeight
            scrollOffsetY = initialOffsetY
        }

        // Serves only as the starting value for the minimum-size scan below.
        val firstItemSize = viewTypeSizes.values.last()
        var startRow = 0
        var startColumn = 0
        // 找第一个需要显示的item
        val count = itemCount
        // Positions run row-major, so the first intersecting one lies in the topmost visible row.
        loop@ for (i in 0 until count) {
            if (Rect.intersects(visibleRect, itemRects[i])) {
                startRow = i / columnCount
                startColumn = i % columnCount
                break@loop
            }
        }
        // The smallest width and height over all types bound how many rows and columns can fit.
        // For example, a 1000 px tall viewport with a 120 px minimum height gives ceil(8.33) + 1 =
        // 10 rows, the extra row covering a partly shown one.
        var minWidth = firstItemSize.width
        var minHeight = firstItemSize.height
        for (itemSize in viewTypeSizes.values) {
            minWidth = itemSize.width.coerceAtMost(minWidth)
            minHeight = itemSize.height.coerceAtMost(minHeight)
        }
        // 填充item数量
        val nRows = ceil(1f * viewportHeight / minHeight).toInt() + 1
        val nColumns = ceil(1f * viewportWidth / minWidth).toInt() + 1
        // 逐行添加可见的item
        var i = startRow
        while (i < startRow + nRows) {
            var j = startColumn
            // Stops at the last grid column; a position past the item count ends the whole fill,
            // since only the final row can be short.
            while (j < startColumn + nColumns && j < columnCount) {
                val position = i * columnCount + j
                if (position >= itemRects.size) {
                    return
                }
                val itemRect = itemRects[position]
                if (Rect.intersects(visibleRect, itemRect)) {
                    val childView = recycler.getViewForPosition(position)
                    addView(childView)
                    measureChildWithMargins(childView, 0, 0)
                    layoutDecorated(
                            childView,
                            itemRect.left - scrollOffsetX,
                            itemRect.top - scrollOffsetY,
                            itemRect.right - scrollOffsetX,
                            itemRect.bottom - scrollOffsetY
                    )
                }
                j++
            }
            i++
        }
    }

    /**
     * Drops every cached rect, flag and size and returns scrolling to the initial offset; the next
     * fill measures all items again.
     */
    private fun resetState() {
        scrollOffsetX = initialOffsetX
        scrollOffsetY = initialOffsetY
        laidOutItemCount = 0
        alignState = 0
        itemRects.clear()
        itemAttached.clear()
        viewTypeSizes.clear()
    }

    fun setColumnCount(count: Int) {
        columnCount = count
        resetState()
    }

    /**
     * Does a full relayout on the first pass, when the item count changed, or when recyclerView is
     * unset. Otherwise it only rebinds existing views, so item size changes are not reflected in
     * the layout.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (laidOutItemCount != itemCount) {
            laidOutItemCount = 0
        }
        if (laidOutItemCount == 0 || recyclerView == null) {
            laidOutItemCount = itemCount
            relayout(recycler)
        } else {
            rebindVisibleViews()
        }
    }

    /**
     * 需要支持 wrap_content 自己计算view的尺寸
     * [heightSpec] [widthSpec] 使用MeasureSpec对应mode的处理
     * AT_MOST 和 UNSPECIFIED 都按照自己需要的大小度量，并设置给父view
     *
     * 指定宽高，则依赖父view的设置，解释为 AT_MOST 应该 不超过 这个范围
     */
    override fun onMeasure(recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthSpec)
        val heightMode = View.MeasureSpec.getMode(heightSpec)
        // With both dimensions fixed, or with no items, the default measurement is used.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode == View.MeasureSpec.EXACTLY || itemCount == 0) {
            super.onMeasure(recycler, state, widthSpec, heightSpec)
            return
        }
        // In mode 1 this clears the cache, so measureItems below runs on every such measure.
        if (layoutMode == 1) {
            // 平铺
            setColumnCount((itemCount + spanCount - 1) / spanCount)
        }
        if (itemRects.size != itemCount) {
            measureItems(recycler)
        }
        val lastRect = itemRects[itemRects.size - 1]
        val width = View.MeasureSpec.getSize(widthSpec)
        val height = View.MeasureSpec.getSize(heightSpec)
        // Content size plus padding: a right edge of 900 with 10 px padding on each side gives
        // 920, which an AT_MOST spec of 800 cuts to 800. UNSPECIFIED keeps the content size, and
        // EXACTLY takes the spec size.
        var measuredWidth: Int = itemRects.maxOf { it.right } + paddingLeft + paddingRight
        var measuredHeight: Int = lastRect.bottom + paddingTop + paddingBottom
        when (widthMode) {
            View.MeasureSpec.AT_MOST -> {
                // In AT_MOST mode the result, which includes padding, is capped at the spec size.
                measuredWidth = if (measuredWidth > width) {
                    width
                } else {
                    measuredWidth
                }
            }
            View.MeasureSpec.UNSPECIFIED -> {
            }
            else -> measuredWidth = width
        }
        when (heightMode) {
            View.MeasureSpec.AT_MOST -> {
                measuredHeight = if (measuredHeight >= height) {
                    height
                } else {
                    measuredHeight
                }
            }
            View.MeasureSpec.UNSPECIFIED -> {
            }
            else -> measuredHeight = height
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    /**
     * Clamps dx so the offset stays within 0..contentWidth - viewportWidth; at offset 50, a dx of
     * -80 consumes only -50. It re-lays surviving children, fills newly exposed items, then
     * recycles those that left, and returns the distance actually moved.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount <= 0) {
            return 0
        }
        var finalDx = dx
        if (scrollOffsetX + dx < 0) {
            finalDx = -scrollOffsetX
        } else if (scrollOffsetX + dx > contentWidth - viewportWidth) {
            finalDx = contentWidth - viewportWidth - scrollOffsetX
        }
        scrollOffsetX += finalDx

        val visibleRect = visibleRect
        val removePositions = ArrayList<Int>()
        val removeViews = ArrayList<View>()
        // Children that left the view are only collected here. They stay attached until after the
        // fill, so the first and last child positions read below cover the whole child list.
        var i = childCount - 1
        while (i >= 0) {
            val childView = getChildAt(i)!!
            val position = getPosition(childView)
            val itemRect = itemRects[position]
            if (!Rect.intersects(itemRect, visibleRect)) {
                removePositions.add(position)
                removeViews.add(childView)
            } else {
                layoutDecoratedWithMargins(
                        childView,
                        itemRect.left - scrollOffsetX,
                        itemRect.top - scrollOffsetY,
                        itemRect.right - scrollOffsetX,
                        itemRect.bottom - scrollOffsetY
                )
                // Flags survivors so the fillItem calls below do not add them a second time.
                itemAttached[position] = true
            }
            i--
        }
        val lastChildView = getChildAt(childCount - 1)!!
        val firstChildView = getChildAt(0)!!
        val fillStart = getPosition(firstChildView)
        val fillEnd = getPosition(lastChildView)
        // Scrolling forward walks positions from the first child's position to the end, appending
        // views. Scrolling backward walks from the last child's position down to 0, prepending
        // views. fillItem skips anything already attached or not visible.
        if (finalDx >= 0) {
            val count = itemCount
            for (position in fillStart until count) {
                fillItem(position, recycler, false)
            }
        } else if (fillEnd >= 0) {
            for (position in fillEnd downTo 0) {
                fillItem(position, recycler, true)
            }
        }
        var i1 = 0
        while (i1 < removeViews.size) {
            removeAndRecycleView(removeViews[i1], recycler)
            // Clearing the flag lets a later fill attach this position again.
            itemAttached[removePositions[i1]] = false
            i1++
        }
        return finalDx
    }

    /**
     * Follows the same steps as scrollHorizontallyBy on the vertical axis, clamped to
     * 0..contentHeight - viewportHeight.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (childCount <= 0) {
            return 0
        }
        var finalDy = dy
        if (scrollOffsetY + dy < 0) {
            finalDy = -scrollOffsetY
        } else if (scrollOffsetY + dy > contentHeight - viewportHeight) {
            finalDy = contentHeight - viewportHeight - scrollOffsetY
        }
        scrollOffsetY += finalDy

        val visibleRect = visibleRect
        val removePositions = ArrayList<Int>()
        val removeViews = ArrayList<View>()
        var i = childCount - 1
        while (i >= 0) {
            val childView = getChildAt(i)!!
            val position = getPosition(childView)
            val itemRect = itemRects[position]
            if (!Rect.intersects(itemRect, visibleRect)) {
                removePositions.add(position)
                removeViews.add(childView)
            } else {
                layoutDecoratedWithMargins(
                        childView,
                        itemRect.left - scrollOffsetX,
                        itemRect.top - scrollOffsetY,
                        itemRect.right - scrollOffsetX,
                        itemRect.bottom - scrollOffsetY
                )
                itemAttached[position] = true
            }
            i--
        }
        val lastChildView = getChildAt(childCount - 1)!!
        val firstChildView = getChildAt(0)!!
        val fillStart = getPosition(firstChildView)
        val fillEnd = getPosition(lastChildView)
        if (finalDy >= 0) {
            val count = itemCount
            for (position in fillStart until count) {
                fillItem(position, recycler, false)
            }
        } else if (fillEnd >= 0) {
            for (position in fillEnd downTo 0) {
                fillItem(position, recycler, true)
            }
        }
        var i1 = 0
        while (i1 < removeViews.size) {
            removeAndRecycleView(removeViews[i1], recycler)
            itemAttached[removePositions[i1]] = false
            i1++
        }
        return finalDy
    }

    /**
     * The values are distinct bits, so both can be combined with or in alignFlags and tested with
     * and.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Alignment {
        companion object {
            var HORIZONTAL = 2
            var VERTICAL = 4
        }
    }

    /**
     * Measured size of one view type; equality and hash cover width and height, so 100x50 hashes
     * to 100 * 31 + 50 = 3150.
     */
    class ItemViewSize(
            var width: Int,
            var height: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ItemViewSize) {
                return false
            }
            if (width != other.width) {
                return false
            }
            return height == other.height
        }

        override fun hashCode(): Int {
            return width * 31 + height
        }

        override fun toString(): String {
            return "ItemViewSize(width=$width, height=$height)"
        }
    }

}
