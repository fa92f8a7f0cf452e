/*
 * Adds 20dp side margins to each list row and spaces rows so neighbours sit 15dp bottom plus 20dp
 * top, 35dp apart.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.plan

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = DensityUtils.dp(20f)
        outRect.right = DensityUtils.dp(20f)
        // Only the first row gets a 15dp top offset, keeping the list start tighter than the gaps
        // between rows.
        outRect.top = if (parent.getChildAdapterPosition(view) == 0)
            DensityUtils.dp(15f) else DensityUtils.dp(20f)
        outRect.bottom = DensityUtils.dp(15f)
    }
}
