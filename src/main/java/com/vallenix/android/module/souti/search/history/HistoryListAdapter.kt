/*
 * A RecyclerView adapter for search history that shows date rows plus history rows, each either an
 * image row or a text row depending on layoutType, with a multi-select edit mode.
 * bindItemViewHolder dispatches on the holder's class. Image and text holders share
 * SelectableItemVH, which slides the content sideways and fades in the selection area when edit
 * mode flips. Selection state lives in selectedIds and selectedCount; taps in edit mode go through
 * editProcess, and onEditModeChanged resets both and rebinds every row. Image rows can also send a
 * subscribe request in the background and update their own views when it returns.
 */
package com.vallenix.android.module.souti.search.history

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryDateItemViewBinding
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryImgItemViewBinding
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryTextItemViewBinding
import com.vallenix.android.module.souti.search.history.data.History
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.BackgroundSchedulers
import unnamed.BaseItemAdapter
import unnamed.BindingViewHolder
import unnamed.Callback
import unnamed.CenterCropTransformation
import unnamed.CombinedTransformation
import unnamed.DensityUtils
import unnamed.EditModeAdapter
import unnamed.HistoryApi
import unnamed.ImageLoader
import unnamed.MainScheduler
import unnamed.ObservableValue
import unnamed.RoundedCornersTransformation
import unnamed.ViewBinding2
import unnamed.ViewUtilsKt

/**
 * A layoutType of 1 picks image rows and any other value picks text rows; toSolution receives the
 * History whose row was tapped to open it.
 */
class HistoryListAdapter
    (
    loadNextPageCallback: BaseItemAdapter.PageLoader,
    private val layoutType: Int,
    private val toSolution: Callback<History>
) : BaseItemAdapter<History, RecyclerView.ViewHolder>(loadNextPageCallback), EditModeAdapter {

    /*
    编辑模式
     */
    var isEditMode: Boolean

    /*
    已勾选id
     */
    val selectedIds: MutableList<Long>

    /*
    已勾选个数
     */
    val selectedCount: ObservableValue<Int>

    // Toggles the item's id in selectedIds and keeps selectedCount equal to the list size. Only
    // the tapped row, at its position when tapped, is rebound.
    private val editProcess: (History, Int) -> Unit =
        { history: History, position: Int ->
            val index = selectedIds.indexOf(history.id)
            if (index == -1) {
                // 勾选
                selectedIds.add(history.id)
            } else {
                // 取消勾选
                selectedIds.remove(history.id)
            }
            selectedCount.setValue(selectedIds.size)
            notifyItemChanged(position)
        }

    // Edit mode starts off, with no ids selected and a count of 0.
    init {
        isEditMode = false
        selectedIds = ArrayList<Long>()
        selectedCount = ObservableValue<Int>(0)
    }

    override fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is DateItemVH) {
            holder.bind(item)
        } else if (holder is ImgItemVH) {
            val selected = isEditMode && selectedIds.contains(item.id)
            // The callback reads holder.adapterPosition when tapped rather than the bind-time
            // position, so editProcess rebinds the row where it sits now even if rows shifted
            // after binding.
            holder.bind(item, isEditMode, selected, toSolution, Callback { editProcess(it, holder.adapterPosition) })
        } else if (holder is TextItemVH) {
            val selected = isEditMode && selectedIds.contains(item.id)
            holder.bind(item, isEditMode, selected, toSolution, Callback { editProcess(it, holder.adapterPosition) })
        }
    }

    // The last position defers to the base adapter's view type, and every other position asks its
    // item. For example, with itemCount 5, positions 0 to 3 use getLocalType and position 4 uses
    // super.
    override fun getItemViewType(position: Int): Int {
        return if (position >= itemCount - 1) {
            super.getItemViewType(position)
        } else {
            getItem(position).getLocalType()
        }
    }

    override fun createItemViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 类型1为日期条目
        if (viewType == 1) {
            return DateItemVH(viewGroup)
        }
        // Only viewType 1 yields a date row; any other type becomes an image or text row, chosen
        // by layoutType alone.
        return if (layoutType == 1) ImgItemVH(viewGroup) else TextItemVH(viewGroup)
    }

    // Clearing the ids on every toggle means selections never carry over between edit sessions.
    // notifyDataSetChanged makes each visible holder rebind, so updateSelection sees the new mode
    // and animates.
    override fun onEditModeChanged(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        selectedIds.clear()
        selectedCount.setValue(0)
        notifyDataSetChanged()
    }

    class DateItemVH(viewGroup: ViewGroup) :
        BindingViewHolder<SoutiHistoryDateItemViewBinding>(
            viewGroup,
            SoutiHistoryDateItemViewBinding::class.java
        ) {
        fun bind(history: History) {
            binding.dateText.setText(history.getLocalDate())
        }
    }

    internal class ImgItemVH(viewGroup: ViewGroup) :
        SelectableItemVH<SoutiHistoryImgItemViewBinding>(
            viewGroup,
            SoutiHistoryImgItemViewBinding::class.java
        ) {
        fun bind(
            history: History,
            isEditMode: Boolean,
            selected: Boolean,
            toSolution: Callback<History>,
            editConsumer: Callback<History>
        ) {
            val binding = this.binding
            // this.history is null only on a holder's first bind, so a fresh holder takes the
            // edit-mode layout at once, with no animation.
            updateSelection(
                this.history == null,
                binding.container,
                binding.editContainer,
                isEditMode
            )
            binding.editSelected.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(selected))
            // isSelected was just set by updateSelection to the current edit mode, so the tap area
            // for toggling selection is visible only in edit mode.
            binding.editClickArea.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(isSelected))
            // Rebinding the same History, as after notifyItemChanged from editProcess, refreshes
            // only the edit-mode views above and keeps the loaded image and listeners.
            if (this.history == history) {
                return
            }
            this.history = history
            ImageLoader.with(binding.searchPic)
                .load(history.getSearchPicUrl())
                .transform(
                    CombinedTransformation(
                        CenterCropTransformation(),
                        RoundedCornersTransformation(DensityUtils.dp(16f))
                    )
                )
                .into(binding.searchPic)
            // Visibility by isSubscribed value: 0 shows subscribedHint and addSubscribe; 1 shows
            // subscribedHint and subscribing; -1 and 2 show checkSolution. Any other value hides
            // all four views.
            val isSubscribed = history.isSubscribed == 0 || history.isSubscribed == 1
            val isNotSubscribed = history.isSubscribed == -1 || history.isSubscribed == 2
            val isSubscribing = history.isSubscribed == 1
            val isNotSubscribe = history.isSubscribed == 0
            binding.subscribedHint.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(isSubscribed))
            binding.checkSolution.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(isNotSubscribed))
            binding.subscribing.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(isSubscribing))
            binding.addSubscribe.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(isNotSubscribe))
            binding.searchPic.setOnClickListener { v ->
                toSolution.accept(history)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.checkSolution.setOnClickListener { v ->
                toSolution.accept(history)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.subscribing.setOnClickListener { v ->
                toSolution.accept(history)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.addSubscribe.setOnClickListener { v ->
                subscribeHistory(history)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.editClickArea.setOnClickListener { v ->
                editConsumer.accept(history)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }

        /**
         * The request runs on a new background thread and reports on the main thread. A true
         * result sets the item's isSubscribed to 1 and swaps addSubscribe for subscribing
         * directly, because the row is not rebound. A false result only shows the failure toast.
         */
        private fun subscribeHistory(item: History) {
            val binding = this.binding
            HistoryApi.instance().subscribeHistory(item.getId(), item.getYear())
                .subscribeOn(BackgroundSchedulers.newThread())
                .observeOn(MainScheduler.get())
                .subscribe(object : BaseRspObserver<Boolean>() {
                    override fun onValue(value: Boolean) {
                        val isSuccess = value
                        ToastUtils.showShort(if (isSuccess) "订阅成功" else "订阅失败")
                        if (isSuccess) {
                            item.isSubscribed = 1
                            binding.addSubscribe.setVisibility(View.GONE)
                            binding.subscribing.setVisibility(View.VISIBLE)
                        }
                    }
                })
        }
    }

    internal class TextItemVH(viewGroup: ViewGroup) :
        SelectableItemVH<SoutiHistoryTextItemViewBinding>(
            viewGroup,
            SoutiHistoryTextItemViewBinding::class.java
        ) {
        fun bind(
            history: History,
            isEditMode: Boolean,
            selected: Boolean,
            toSolution: Callback<History>,
            editConsumer: Callback<History>
        ) {
            val binding = this.binding
            updateSelection(
                this.history == null,
                binding.container,
                binding.editContainer,
                isEditMode
            )
            binding.editSelected.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(selected))
            binding.editClickArea.setVisibility(ViewUtilsKt.INSTANCE.toVisibility(isSelected))
            // As with image rows, rebinding an unchanged History refreshes only the edit-mode
            // views.
            if (this.history == history) {
                return
            }
            this.history = history
            // The research button and editClickArea are the only listeners set here, and both are
            // replaced only when a different History is bound.
            binding.searchText.setText(history.getSearchText())
            binding.research.setOnClickListener { v ->
                toSolution.accept(history)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            binding.editClickArea.setOnClickListener { v ->
                editConsumer.accept(history)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }

    /**
     * ViewHolder with edit mode
     *
     * 当isEditMode状态切换的时候, 内容平移并渐变显示选中色块
     */
    internal abstract class SelectableItemVH<T : ViewBinding2>(parent: ViewGroup, bc: Class<T>) :
        BindingViewHolder<T>(parent, bc) {
        /**
         * The last History bound to this holder; null means the holder has not been bound yet.
         */
        var history: History? = null
        /**
         * This holds the edit mode last applied by updateSelection, not whether the row is
         * checked; the check mark comes from the selected argument of bind.
         */
        var isSelected: Boolean = false
            private set

        /**
         * On the first bind the views are set directly. After that they animate only when the edit
         * mode differs from isSelected. In edit mode the content is shifted 40dp and the selection
         * area is opaque; otherwise the offset is 0 and the alpha is 0.
         */
        fun updateSelection(
            initBind: Boolean,
            contentTarget: View,
            selectedTarget: View,
            isEditMode: Boolean
        ) {
            if (initBind) {
                this.isSelected = isEditMode
                contentTarget.setTranslationX(if (isSelected) DensityUtils.dp(40f).toFloat() else 0f)
                selectedTarget.setAlpha(if (isSelected) 1f else 0f)
                return
            }
            // Without this check, every rebind in the same mode, such as a selection tap, would
            // start the animators again.
            if (isEditMode == this.isSelected) {
                return
            }
            this.isSelected = isEditMode

            val normalItemTranslationX =
                ObjectAnimator.ofFloat(
                    contentTarget,
                    "translationX",
                    if (this.isSelected) DensityUtils.dp(40f).toFloat() else 0f
                )
            val selectItemAlpha = ObjectAnimator.ofFloat(
                selectedTarget, "alpha", if (this.isSelected) 1f else 0f
            )
            // Both animators start together with their default duration, so the slide and the fade
            // run side by side.
            normalItemTranslationX.start()
            selectItemAlpha.start()
        }
    }
}
