/*
 * Shifts each avatar left by 12dp so the horizontal avatar row in BookListActivity overlaps.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.plan

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class LeftOffsetDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Negative offset makes the avatars overlap
        outRect.left = -DensityUtils.dp(12f)
    }
}
