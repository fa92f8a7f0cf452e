/*
 * Shows the pull-down header: an arrow, a hint label and a loading image, all reached through
 * PullDownRefreshHeaderBinding. Every constructor inflates the binding into this frame, so binding
 * is ready before any other method runs. On each drag step, updateState compares the drag offset
 * with the trigger offset, switches the hint and rotates the arrow once per crossing, using
 * arrowFlipped to tell which way it points. showLoading swaps the arrow for an animated image
 * loaded with Glide, and reset restores the resting look.
 */
package com.vallenix.android.paging2.pulldownrefresh

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.FrameLayout
import com.vallenix.android.paging.R
import com.vallenix.android.paging.databinding.PullDownRefreshHeaderBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation

class DefaultHeaderView : FrameLayout {
    /**
     * Assigned by inflateBinding from each constructor; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PullDownRefreshHeaderBinding
    /**
     * True once an up-rotation has started; set in the animators' start callbacks, so a running
     * rotation is not started again.
     */
    private var arrowFlipped: Boolean = false
    /**
     * Length of one arrow rotation in milliseconds.
     */
    private val animationDuration: Int = 200

    constructor(context: Context) : super(context) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
        attrs,
        defStyleAttr) {
        inflateBinding(context)
    }

    fun inflateBinding(context: Context) {
        // Attaching to the parent adds the inflated layout as a child of this frame.
        binding = PullDownRefreshHeaderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Runs on every drag step. With triggerOffset 180, offset 120 shows the below-trigger hint and
     * rotates down only if the arrow is flipped. Offset 200 shows the release hint and rotates up
     * once, and later steps above 180 skip the rotation.
     */
    fun updateState(offset: Int, triggerOffset: Int) {
        // Undoes showLoading in case the header was loading before this drag.
        binding.arrow.visibility = View.VISIBLE
        binding.loading.visibility = View.GONE
        if (offset < triggerOffset) {
            binding.hint.text = "下拉刷新"
            if (arrowFlipped) {
                rotateArrowDown()
            }
        } else {
            binding.hint.text = "松手刷新"
            if (!arrowFlipped) {
                rotateArrowUp()
            }
        }
    }

    fun reset() {
        binding.hint.text = "下拉刷新"
        // The rotation is set directly, with no animation; clearing arrowFlipped lets the next
        // crossing rotate up again.
        binding.arrow.rotation = 0f
        arrowFlipped = false
        binding.loading.visibility = View.GONE
    }

    fun showLoading() {
        binding.arrow.visibility = View.GONE
        binding.loading.visibility = View.VISIBLE
        binding.hint.text = "正在加载"
        // 加载 loading 图片, 同一个变换也用于 gif 图片
        val transformation = FitCenter()
        // optionalTransform applies FitCenter only to resource types that have a transformation
        // registered for them, instead of failing on other types.
        val request = Glide.with(context).load(R.drawable.paging2_loading).optionalTransform(transformation)
        // The GifDrawableTransformation wrapper of the same transformation is registered for gif
        // images, so both kinds of loaded image get it.
        val loadingRequest = request.optionalTransform(
            GifDrawable::class.java,
            GifDrawableTransformation(transformation)
        )
        loadingRequest.into(binding.loading)
    }

    fun rotateArrowUp() {
        binding.arrow.clearAnimation()
        // The start value is fixed at 0f rather than read from the arrow's current rotation; -180f
        // turns the arrow half a turn.
        ObjectAnimator.ofFloat(binding.arrow, "rotation", 0f, -180f)
            .setDuration(animationDuration.toLong()).apply {
                // The bounce happens inside the same 200 ms.
                interpolator = BounceInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        arrowFlipped = true
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }

                })
            }.start()
    }

    fun rotateArrowDown() {
        binding.arrow.clearAnimation()
        // Mirror of rotateArrowUp: always starts at -180f and clears arrowFlipped as the
        // animation starts.
        ObjectAnimator.ofFloat(binding.arrow, "rotation", -180f, 0f)
            .setDuration(animationDuration.toLong()).apply {
                interpolator = BounceInterpolator()
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        arrowFlipped = false
                    }

                    override fun onAnimationEnd(animation: Animator) {

                    }

                    override fun onAnimationCancel(animation: Animator) {

                    }

                    override fun onAnimationRepeat(animation: Animator) {

                    }
                })
            }.start()
    }
}
