/*
 * Holds a content child and a header above it and lets a downward drag pull both down to start a
 * refresh. Touches are intercepted only when the content cannot scroll up and no refresh or
 * animation is running. onTouchEvent then moves both views by the scaled drag and keeps offset
 * equal to how far their tops have moved, so onLayout reproduces the position. On release, the
 * views animate back to the start or to exactly triggerOffset, where isRefreshing is set and
 * listeners are told, and stopRefreshing animates back. The header hears about each drag step and
 * state change through HeaderCallback.
 */
package com.vallenix.android.paging2.pulldownrefresh

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ListView
import androidx.core.view.ViewCompat
import androidx.core.widget.ListViewCompat
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SizeUtils
import java.util.ArrayList

/**
 * 下拉刷新布局.
 */
class PullDownRefreshLayout : ViewGroup {

    /**
     * Stays null until the first addRefreshListener; animateToRefresh checks it with
     * ObjectUtils.isEmpty before looping.
     */
    private var refreshListeners: MutableList<OnRefreshListener>? = null
    private var headerView: View? = null
    private var headerCallback: HeaderCallback? = null
    private var dragRateCallback: DragRateCallback? = null
    private var contentView: View? = null
    private var childScrollUpCallback: ChildScrollUpCallback? = null

    /**
     * Set once the pointer has moved down past touchSlop; from then on onInterceptTouchEvent
     * returns true and onTouchEvent moves the views.
     */
    private var isBeingDragged: Boolean = false
    /**
     * True from the end of the refresh animation until stopRefreshing; while it is set, touches
     * are not intercepted and a release leaves the views in place.
     */
    private var isRefreshing: Boolean = false
    /**
     * True while an offset animation runs, so a new drag cannot start mid-animation.
     */
    private var isAnimating: Boolean = false
    /**
     * Pixels by which both children's tops sit below their resting layout position.
     */
    private var offset: Int = 0

    private val INVALID_POINTER_ID: Int = -1
    private val unsetPosition = -1

    /**
     * 动画时长.
     */
    private val animationDuration = 200

    /**
     * 默认触发下拉刷新距离的偏移量(单位:px).
     */
    private val defaultTriggerOffset: Int = SizeUtils.dp2px(60f)

    /**
     * 当前激活的Pointer id.
     */
    private var activePointerId: Int = INVALID_POINTER_ID

    /**
     * 初始位置Y.
     */
    private var initialMotionY: Float = unsetPosition.toFloat()

    /**
     * 滚动的最后位置Y.
     */
    private var lastMotionY: Float = unsetPosition.toFloat()

    /**
     * 滚动的阈值.
     */
    private var touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 触发刷新下拉距离的偏移量.
     */
    private var triggerOffset: Int = defaultTriggerOffset

    /**
     * 是否开启下拉刷新.
     */
    private var pullDownEnabled: Boolean = true

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Without a callback, half the finger movement is applied: a 100px drag moves the views 50px.
     */
    private fun getDragRate(): Float {
        return dragRateCallback?.getRate(offset, triggerOffset) ?: 0.5f
    }

    /**
     * Moves both views' layout positions by i and adds i to offset, so the two stay in step; both
     * children must be set, or the !! throws.
     */
    private fun setOffsetTopAndBottom(i: Int) {
        ViewCompat.offsetTopAndBottom(contentView!!, i)
        ViewCompat.offsetTopAndBottom(headerView!!, i)
        offset += i
    }

    fun addRefreshListener(listener: OnRefreshListener) {
        refreshListeners = refreshListeners ?: ArrayList()
        refreshListeners!!.add(listener)
    }

    /**
     * A callback, when set, overrides the default; ListView goes through ListViewCompat.canScrollList instead of
     * canScrollVertically. Throws if no child was inflated.
     */
    fun canChildScrollUp(): Boolean {
        return childScrollUpCallback?.canScrollUp(this, contentView)
            ?: contentView.let {
                return@let if (it is ListView) {
                    ListViewCompat.canScrollList(it, -1)
                } else {
                    it!!.canScrollVertically(-1)
                }
            }
    }

    /**
     * Builds but does not start the animation; translationY runs from 0 to offset on both views
     * together. Callers add a listener, start it, and at the end turn the translation into a real
     * layout offset.
     */
    fun animateOffset(offset: Int): AnimatorSet {
        val contentViewAnimator = ObjectAnimator.ofFloat(contentView, "translationY", 0f,
            offset.toFloat())
        val headerViewAnimator = ObjectAnimator.ofFloat(headerView, "translationY", 0f,
            offset.toFloat())
        val animatorSet = AnimatorSet()
        animatorSet.duration = animationDuration.toLong()
        animatorSet.interpolator = AccelerateInterpolator()
        animatorSet.playTogether(contentViewAnimator, headerViewAnimator)
        return animatorSet
    }

    /**
     * 添加默认的header.
     */
    fun addDefaultHeader() {
        val defaultHeaderView = DefaultHeaderView(context)
        // Replaces any header set earlier, together with its callback.
        setHeaderView(defaultHeaderView, DefaultHeaderCallback(defaultHeaderView))
    }

    /**
     * 查找真正的content view.
     * 这里我们认为第一个child就是我们需要的content view
     */
    fun findContentView() {
        // Must run before a header is added, because the header also becomes a child.
        contentView = getChildAt(0)
    }

    fun moveByDrag(dy: Float) {
        val deltaY = dy * getDragRate()
        // Clamps at paddingTop so an upward drag can never pull the content above its resting top.
        val childTop = (contentView!!.top + deltaY).let { originTop ->
            return@let if (originTop < paddingTop) paddingTop.toFloat() else originTop
        }
        // The move actually allowed after clamping. With top 10, paddingTop 0 and deltaY -30,
        // childTop becomes 0 and modifier -10; toInt then truncates toward zero.
        val modifier = childTop - contentView!!.top
        if (modifier != 0f) {
            setOffsetTopAndBottom(modifier.toInt())
        }
        // The header is told on every move, even when the clamp blocked it.
        headerCallback?.onDragProgress(offset, triggerOffset)
    }

    fun stopRefreshing() {
        isRefreshing = false
        animateToStart()
    }

    fun resetTouchState() {
        isBeingDragged = false
        // -1 is the same value as INVALID_POINTER_ID.
        activePointerId = -1
        initialMotionY = unsetPosition.toFloat()
        lastMotionY = initialMotionY
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The XML child is taken as content first, so the default header added next is not picked
        // up as content.
        findContentView()
        addDefaultHeader()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // These checks run on every event, so the layout stops intercepting as soon as the content
        // can scroll up again.
        if (!pullDownEnabled || canChildScrollUp() ||
            isRefreshing || isAnimating) {
            return false
        }
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // 按下事件，重置相关状态
                initialMotionY = ev.y
                lastMotionY = initialMotionY
                // offset is reset here without moving any view.
                offset = 0
                activePointerId = ev.getPointerId(0)
            }
            MotionEvent.ACTION_MOVE -> {
                // Measured from the down position, so only a downward move past touchSlop starts a
                // drag; upward moves are never intercepted.
                val yDiff = ev.y - initialMotionY
                if (yDiff > touchSlop) {
                    isBeingDragged = true
                    // animateToStart hides the header again at its end.
                    headerView!!.visibility = View.VISIBLE
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                resetTouchState()
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
            }
        }
        // Once this is true, the rest of the gesture goes to onTouchEvent. lastMotionY still holds
        // the down Y, so the first move there also applies the slop distance.
        return isBeingDragged
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childView = contentView
        val headerView = headerView
        if (childView != null && headerView != null) {
            val childLeft = paddingLeft
            // Adding offset keeps the dragged position when a layout pass happens mid-drag.
            val childTop = paddingTop + offset
            val childWidth = measuredWidth - paddingLeft - paddingRight
            val childHeight = measuredHeight - paddingTop - paddingBottom
            childView.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight)
            // The header is triggerOffset tall and ends exactly at the content's top, so it is
            // fully shown when offset equals triggerOffset.
            headerView.layout(childLeft,
                childTop - triggerOffset,
                childLeft + childWidth, childTop - triggerOffset + triggerOffset)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (contentView != null && headerView != null) {
            // Content gets exactly the inner size and the header gets the inner width, so
            // onLayout's sizes match the measured ones.
            contentView!!.measure(MeasureSpec.makeMeasureSpec(measuredWidth - paddingLeft - paddingRight,
                MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom,
                    MeasureSpec.EXACTLY))
            headerView!!.measure(MeasureSpec.makeMeasureSpec(measuredWidth - paddingRight - paddingLeft,
                MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(triggerOffset, MeasureSpec.EXACTLY))
        }
    }

    /**
     * Returning true for every event keeps the rest of the gesture in this view.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Touch state is cleared first, so a new drag needs a fresh ACTION_DOWN.
                resetTouchState()
                if (isRefreshing) {
                    return true
                }
                // With triggerOffset 180, a release at offset 200 starts a refresh, and a release
                // at 150 animates back.
                if (offset >= triggerOffset) {
                    // 可以刷新
                    animateToRefresh()
                    headerCallback?.onRelease()
                } else {
                    // 不能刷新
                    animateToStart()
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (isBeingDragged) {
                    // dy is measured from the previous event, not from the down position.
                    val dy = ev.y - lastMotionY
                    lastMotionY = ev.y
                    moveByDrag(dy)
                }
            }
            MotionEvent.ACTION_POINTER_UP -> {
                onSecondaryPointerUp(ev)
            }
        }
        return true
    }

    fun animateToStart() {
        // Example: with offset 90 the translation runs 0 to -90. At the end the translation
        // returns to 0 and the layout moves by -90, so offset becomes 0 with no visible jump.
        val targetOffset = -offset
        animateOffset(targetOffset)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        contentView!!.translationY -= targetOffset
                        headerView!!.translationY -= targetOffset
                        setOffsetTopAndBottom(targetOffset)
                        // Hidden again until the next drag makes it visible.
                        headerView!!.visibility = View.GONE
                        isAnimating = false
                        headerCallback?.onReset()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                start()
            }
    }

    fun animateToRefresh() {
        // Brings offset to exactly triggerOffset: from 200 the target is -20, and from 150 it is
        // 30.
        val targetOffset = triggerOffset - offset
        animateOffset(targetOffset)
            .apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        isAnimating = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        contentView!!.translationY -= targetOffset
                        headerView!!.translationY -= targetOffset
                        setOffsetTopAndBottom(targetOffset)
                        isAnimating = false
                        // Set only after the views are parked, and before listeners run in the
                        // order they were added, so a listener can call stopRefreshing.
                        isRefreshing = true
                        if (!ObjectUtils.isEmpty(refreshListeners)) {
                            for (listener in refreshListeners!!) {
                                listener.onRefresh()
                            }
                        }
                        headerCallback?.onRefreshing()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        isAnimating = false
                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
                start()
            }
    }

    fun onSecondaryPointerUp(event: MotionEvent) {
        val pointerIndex = event.actionIndex
        if (event.getPointerId(pointerIndex) == activePointerId) {
            // Hands tracking to the other of the first two pointers and takes its Y, so the next
            // dy continues from that finger without a jump.
            val newPointerIndex = if (pointerIndex == 0) 1 else 0
            activePointerId = event.getPointerId(newPointerIndex)
            lastMotionY = event.getY(newPointerIndex)
        }
    }

    fun setHeaderView(header: View, callback: HeaderCallback?) {
        // The old header view is removed before the new one is added.
        removeView(headerView)
        headerView = header
        addView(header)
        headerCallback = callback
    }

    fun setOnChildScrollUpCallback(callback: ChildScrollUpCallback?) {
        childScrollUpCallback = callback
    }

    fun setOnDragRateCallback(callback: DragRateCallback?) {
        dragRateCallback = callback
    }

    fun setPullDownEnabled(enabled: Boolean) {
        pullDownEnabled = enabled
    }

    fun setTouchSlop(touchSlop: Int) {
        this.touchSlop = touchSlop
    }

    /**
     * Used as the header height and the refresh threshold from the next measure and layout on.
     */
    fun setTriggerRefreshDragOffset(triggerRefreshDragOffset: Int) {
        this.triggerOffset = triggerRefreshDragOffset
    }

    /**
     * 刷新的回调
     */
    interface OnRefreshListener {
        fun onRefresh()
    }

    /**
     * header的回调
     */
    interface HeaderCallback {
        /**
         * Called after the back-to-start animation ends; the default does nothing.
         */
        fun onReset() {
        }

        /**
         * Receives the current offset in pixels after each drag step.
         */
        fun onDragProgress(offset: Int, triggerOffset: Int)

        /**
         * Called after a release at or past triggerOffset, right after the refresh animation
         * starts.
         */
        fun onRelease()

        /**
         * Called after the refresh listeners, once the views sit at triggerOffset.
         */
        fun onRefreshing()
    }

    interface DragRateCallback {
        /**
         * The result multiplies each raw drag step; it receives the current offset, so the rate
         * can depend on how far the content is pulled.
         */
        fun getRate(offset: Int, triggerOffset: Int): Float
    }

    interface ChildScrollUpCallback {
        /**
         * When a callback is set, its result replaces the default scroll check; returning true
         * lets the child keep the gesture.
         */
        fun canScrollUp(layout: PullDownRefreshLayout, child: View?): Boolean
    }
}
