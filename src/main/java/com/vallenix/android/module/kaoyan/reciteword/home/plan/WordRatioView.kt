/*
 * Shows the ratio choices as a three-column grid with 5dp padding on each side of every cell.
 * setRatios installs a fresh adapter whose items come from RatioItemHelper for the given selected
 * ratio. A tap first reports the item's ratio to the caller's listener, then rebuilds the items so
 * the tapped ratio is drawn as selected.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.plan

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vallenix.android.common.ui.container.FbFrameLayout
import com.vallenix.android.module.kaoyan.reciteword.R
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordEditPlanRatioItemBinding
import com.vallenix.android.module.kaoyan.ui.databinding.KaoyanEmptyRecyclerViewBinding
import unnamed.BaseAdapter
import unnamed.DensityUtils
import unnamed.RatioItemHelper

class WordRatioView : FbFrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private lateinit var binding: KaoyanEmptyRecyclerViewBinding

    override fun init(context: Context, inflater: LayoutInflater, attrs: AttributeSet?) {
        super.init(context, inflater, attrs)
        binding = KaoyanEmptyRecyclerViewBinding.inflate(inflater, this, true)
        // Three columns, so a row holds up to three ratio cells.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(RatioItemDecoration())
    }

    /**
     * Each call replaces the whole adapter, so only the last listener passed in receives taps.
     */
    fun setRatios(ratio: Int, listener: RatioListener) {
        binding.recyclerView.adapter = RatioAdapter(ratio, listener)
    }

    class RatioItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = DensityUtils.dp2px(5f)
            outRect.right = DensityUtils.dp2px(5f)
        }

    }

    /**
     * The initial items mark the ratio given to the constructor as selected. Every tap goes
     * through a RatioClickListener wrapper rather than straight to the caller.
     */
    class RatioAdapter(ratio: Int, listener: RatioListener) :
        BaseAdapter<RatioItemHelper.RatioItem, KaoyanRecitewordEditPlanRatioItemBinding>(KaoyanRecitewordEditPlanRatioItemBinding::class.java) {

        init {
            replaceItems(RatioItemHelper.createItems(ratio))
        }

        private val listener: RatioListener = RatioClickListener(listener, this)

        /**
         * The background comes only from item.isSelected, so the highlight moves only when the
         * items are rebuilt.
         */
        override fun bind(binding: KaoyanRecitewordEditPlanRatioItemBinding, item: RatioItemHelper.RatioItem) {
            binding.title.text = item.title
            binding.hint.hint = item.hint
            binding.run {
                root.setBackgroundResource(
                        if (item.isSelected) R.drawable.kaoyan_reciteword_plan_ratio_selected_bg
                        else R.drawable.kaoyan_reciteword_plan_ratio_unselected_bg
                )
            }
            binding.root.setOnClickListener {
                listener.onRatioSelected(item.ratio)
            }
        }

        private class RatioClickListener(private val listener: RatioListener, private val adapter: RatioAdapter) :
            RatioListener {

            /**
             * The outer listener runs first and the highlight is rebuilt afterwards. The rebuild
             * happens on every tap, including a tap on the ratio that is already selected.
             */
            override fun onRatioSelected(ratio: Int) {
                listener.onRatioSelected(ratio)
                adapter.replaceItems(RatioItemHelper.createItems(ratio))
            }

        }

    }

    /**
     * Called with the ratio of the tapped cell.
     */
    interface RatioListener {

        fun onRatioSelected(ratio: Int)

    }

}
