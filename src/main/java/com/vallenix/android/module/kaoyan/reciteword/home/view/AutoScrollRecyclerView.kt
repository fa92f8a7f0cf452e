/*
 * Moves a RecyclerView along the horizontal axis on a timer while blocking every touch.
 * startAutoScroll runs one step at once, and each step posts the same Runnable again 4500 ms
 * later. This repeats until stopAutoScroll clears both flags and removes the pending post.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils2

// 自动播放的recyclerview
class AutoScrollRecyclerView: RecyclerView {
    /**
     * Guards startAutoScroll, so a second call does not start a second chain of posts.
     */
    private var started = false
    private var scrolling = false
    private val scrollIntervalMs = 4500L

    /**
     * A single shared Runnable instance, so removeCallbacks in stopAutoScroll finds and drops the
     * pending post.
     */
    private val autoScrollTask = Runnable { autoScroll(this) }

    fun startAutoScroll() {
        if (started) return
        started = true
        scrolling = true
        autoScrollTask.run()
    }

    fun stopAutoScroll() {
        started = false
        scrolling = false
        removeCallbacks(autoScrollTask)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // 屏蔽手指拖动效果
        return true
    }

    companion object {
        private fun autoScroll(rcl: AutoScrollRecyclerView) {
            // stopAutoScroll removes the pending post; a run that still comes after it ends here.
            if (!rcl.started || !rcl.scrolling) return
            // Each step uses a negative x offset of 13.5 dp converted to pixels, with no vertical
            // movement.
            rcl.smoothScrollBy(-DensityUtils2.dpToPx(13.5f), 0)
            rcl.postDelayed(rcl.autoScrollTask, rcl.scrollIntervalMs)
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

}
