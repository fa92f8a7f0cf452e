/*
 * Supplies at most one footer item that shows the state of the latest paging load. setLoadState
 * maps a LoadState2 to a private ViewType and refreshes the adapter. getItemCount turns that type
 * and the factory's show flags into zero or one item. onCreateViewHolder then asks the
 * ViewHolderFactory for the matching holder, passing the error's throwable and the INIT or NEXT
 * retry action. DefaultViewHolderFactory builds text holders from the paging2 layouts, plus a
 * Glide-loaded loading animation. onBindViewHolder does nothing, so each holder's content is fixed
 * when it is created.
 */
package com.vallenix.android.paging2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.vallenix.android.paging.R
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import unnamed.LoadState2
import unnamed.RetryAction

/**
 * 内部使用，粘贴尾部的Adapter
 */
internal class PagingFooterAdapter constructor(
    private val viewHolderCreator: ViewHolderFactory,
    private var initRetryAction: RetryAction<Void?>?,
    private var nextRetryAction: RetryAction<Void?>?
) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Kept so onCreateViewHolder can read the throwable of a LoadStateInfo.
     */
    private var loadState: LoadState2? = null
    /**
     * Null until the first setLoadState; getItemCount then returns 0, so getItemViewType's !! is
     * not reached.
     */
    private var viewType: ViewType? = null

    fun setLoadState(loadStatus: LoadState2) {
        this.loadState = loadStatus
        viewType = resolveViewType(loadStatus)
        // A full refresh, because the item count can switch between 0 and 1 and the single item's
        // view type can change.
        notifyDataSetChanged()
    }

    /**
     * 计算viewType
     *
     * @param bd 状态
     */
    private fun resolveViewType(bd: LoadState2): ViewType {
        // Checks run in order and the first match wins; an INIT LoadStateChange matches none of
        // them and gives IGNORE, so no footer shows for it.
        if (bd is LoadState2.LoadStateChange && bd.loadType == LoadType.NEXT) {
            return ViewType.NEXT_LOADING
        }
        if (bd is LoadState2.LoadStateResult) {
            // A complete INIT load that brought no items gives INIT_EMPTY.
            if (bd.loadType == LoadType.INIT && !bd.hasContent()) {
                return ViewType.INIT_EMPTY
            }
            // Checked after the empty case, so an empty INIT result with no more data still gives
            // INIT_EMPTY; a NEXT result, or an INIT one with content, gives FINISHED only when
            // hasMore() is false.
            if (!bd.hasMore()) {
                return ViewType.FINISHED
            }
        }
        // A LoadStateInfo gives INIT_ERROR or NEXT_ERROR by its load type; its throwable later
        // reaches the error holder.
        if (bd is LoadState2.LoadStateInfo) {
            if (bd.loadType == LoadType.INIT) {
                return ViewType.INIT_ERROR
            }
            if (bd.loadType == LoadType.NEXT) {
                return ViewType.NEXT_ERROR
            }
        }
        return ViewType.IGNORE
    }

    override fun getItemCount(): Int {
        // IGNORE and a null type give no item; INIT_EMPTY and FINISHED give none when the factory
        // declines them, so the footer is hidden without changing viewType.
        if (viewType != null && viewType !== ViewType.IGNORE) {
            //check init empty viewholder intercept
            if (viewType === ViewType.INIT_EMPTY && !viewHolderCreator.shouldShowInitEmpty()) {
                return 0
            }
            //check finished viewholder intercept
            if (viewType === ViewType.FINISHED && !viewHolderCreator.shouldShowFinished()) {
                return 0
            }
            return 1
        }
        return 0
    }

    override fun getItemViewType(position: Int): Int {
        // Only called when getItemCount is 1, which means viewType is set and not IGNORE.
        return viewType!!.value
    }

    /**
     * The viewType parameter shadows the field and holds the int from getItemViewType, which is
     * compared against each ViewType.value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == ViewType.INIT_EMPTY.value) {
            return viewHolderCreator.createInitEmptyViewHolder(parent, inflater)
        } else if (viewType == ViewType.INIT_ERROR.value) {
            // The explicit cast is needed because loadState is a mutable property, which Kotlin
            // does not smart-cast; a state of another kind gives a null throwable.
            val throwable =
                (if (loadState is LoadState2.LoadStateInfo) (loadState as LoadState2.LoadStateInfo).throwable else null)
            return viewHolderCreator.createInitErrorViewHolder(
                parent,
                inflater,
                throwable,
                initRetryAction
            )
        } else if (viewType == ViewType.NEXT_LOADING.value) {
            return viewHolderCreator.createNextLoadingViewHolder(parent, inflater)
        } else if (viewType == ViewType.NEXT_ERROR.value) {
            val throwable =
                (if (loadState is LoadState2.LoadStateInfo) (loadState as LoadState2.LoadStateInfo).throwable else null)
            return viewHolderCreator.createNextErrorViewHolder(
                parent,
                inflater,
                throwable,
                nextRetryAction
            )
        } else { //finished
            // Only FINISHED reaches here, since IGNORE yields no item and every other value has
            // its own branch.
            return viewHolderCreator.createFinishedViewHolder(parent, inflater)
        }
    }

    /**
     * Nothing to bind: each holder sets its text and click action when it is created.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {}

    /**
     * Each value is the int RecyclerView sees as the view type; the values must stay distinct for
     * onCreateViewHolder to pick the right holder.
     */
    private enum class ViewType(value: Int) {
        IGNORE(0),
        INIT_EMPTY(1),
        INIT_ERROR(2),
        NEXT_LOADING(3),
        NEXT_ERROR(4),
        FINISHED(5);

        val value: Int

        init {
            this.value = value
        }
    }

    /**
     * Item View Holders 构造工厂
     */
    interface ViewHolderFactory {
        /**
         * 构造第一次加载数据出错的ViewHolder
         *
         * @param parent    parentView
         * @param inflater  inflater
         * @param throwable 异常
         * @param retry     重试接口
         * @return ViewHolder
         */
        fun createInitErrorViewHolder(
            parent: ViewGroup, inflater: LayoutInflater,
            throwable: Throwable?, retry: RetryAction<Void?>?
        ): ViewHolder

        /**
         * 构造第一次加载数据成功但是没有数据的ViewHolder
         *
         * @param parent   parentView
         * @param inflater inflater
         * @return ViewHolder
         */
        fun createInitEmptyViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder

        /**
         * 是否查初始加载成功但是没有数据
         *
         * @return true显示，false不显示
         */
        fun shouldShowInitEmpty(): Boolean {
            // Returning false makes getItemCount report 0 for INIT_EMPTY, hiding the empty footer.
            return true
        }

        /**
         * 构造数据已全部加载（没有更多数据）时的ViewHolder
         *
         * @param parent   parentView
         * @param inflater inflater
         * @return ViewHolder
         */
        fun createFinishedViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder

        /**
         * 是否显示加载成功（没有数据了）
         *
         * @return true显示，false不显示
         */
        fun shouldShowFinished(): Boolean {
            // Returning false hides the FINISHED footer the same way.
            return true
        }

        /**
         * 构造需要加载下一页数据出错的ViewHolder
         *
         * @param parent    parentView
         * @param inflater  inflater
         * @param throwable 异常
         * @param retry     重试接口
         * @return ViewHolder
         */
        fun createNextErrorViewHolder(
            parent: ViewGroup, inflater: LayoutInflater,
            throwable: Throwable?, retry: RetryAction<Void?>?
        ): ViewHolder

        /**
         * 构造需要加载下一页数据且正在读取时的ViewHolder
         *
         * @param parent   parentView
         * @param inflater inflater
         * @return ViewHolder
         */
        fun createNextLoadingViewHolder(parent: ViewGroup, inflater: LayoutInflater): ViewHolder
    }

    /**
     * 默认实现Item ViewHolder 构造工厂
     */
    open class DefaultViewHolderFactory : ViewHolderFactory {
        /**
         * These texts are read on each create call, so a subclass can override them without
         * replacing the holder builders.
         */
        open val emptyText: String
            /**
             * 获取空状态文字
             *
             * @return String
             */
            get() = "没有内容"

        open val errorText: String
            /**
             * 获取错误状态文字
             *
             * @return String
             */
            get() = "加载失败，点击重试"

        open val noMoreDataText: String
            /**
             * 获取完成状态文字
             *
             * @return String
             */
            get() = "没有更多数据了"

        override fun createInitErrorViewHolder(
            parent: ViewGroup, inflater: LayoutInflater,
            throwable: Throwable?, retry: RetryAction<Void?>?
        ): ViewHolder {
            // The init error reuses the empty layout; tapping its text calls retry with null, and
            // does nothing when retry is null.
            val adapterView = inflater.inflate(R.layout.paging2_footer_empty, parent, false)
            val `object` = InitErrorViewHolder(adapterView)
            val textView = `object`.itemView.findViewById<TextView>(R.id.text)
            if (textView != null) {
                textView.setText(errorText)
                textView.setOnClickListener(View.OnClickListener { view: View? -> retry?.accept(null) })
            }
            return `object`
        }

        override fun createInitEmptyViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater
        ): ViewHolder {
            val adapterView = inflater.inflate(R.layout.paging2_footer_empty, parent, false)
            val `object` = EmptyViewHolder(adapterView)
            val textView = `object`.itemView.findViewById<TextView>(R.id.text)
            if (textView != null) {
                textView.setText(emptyText)
                // Left and right padding are 30 dp, top and bottom 100 dp, each converted to
                // pixels.
                textView.setPadding(
                    SizeUtils.dp2px(
                        EMPTY_VIEW_HOLDER_WIDTH.toFloat()
                    ), SizeUtils.dp2px(EMPTY_VIEW_HOLDER_HEIGHT.toFloat()),
                    SizeUtils.dp2px(EMPTY_VIEW_HOLDER_WIDTH.toFloat()),
                    SizeUtils.dp2px(EMPTY_VIEW_HOLDER_HEIGHT.toFloat())
                )
            }
            return `object`
        }

        override fun createFinishedViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater
        ): ViewHolder {
            val adapterView = inflater.inflate(R.layout.paging2_footer_no_more_data, parent, false)
            val `object` = NoMoreDataViewHolder(adapterView)
            val textView = `object`.itemView.findViewById<TextView>(R.id.text)
            if (textView != null) {
                textView.setText(noMoreDataText)
            }
            return `object`
        }

        override fun createNextErrorViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater,
            throwable: Throwable?,
            retry: RetryAction<Void?>?
        ): ViewHolder {
            // The next-page error reuses the no-more-data layout, with the error text and the same
            // tap-to-retry behaviour as the init error.
            val adapterView = inflater.inflate(R.layout.paging2_footer_no_more_data, parent, false)
            val `object` = NextErrorViewHolder(adapterView)
            val textView = `object`.itemView.findViewById<TextView>(R.id.text)
            if (textView != null) {
                textView.setText(errorText)
                textView.setOnClickListener(View.OnClickListener { view: View? -> retry?.accept(null) })
            }
            return `object`
        }

        override fun createNextLoadingViewHolder(
            parent: ViewGroup,
            inflater: LayoutInflater
        ): ViewHolder {
            // LoadingViewHolder inflates its own layout from the parent's context.
            return LoadingViewHolder(parent)
        }

        private class EmptyViewHolder(itemView: View?) : ViewHolder(itemView!!)

        private class LoadingViewHolder(parent: ViewGroup) :
            ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.paging2_footer_loading, parent, false)
            ) {
            init {
                val adapterView = itemView.findViewById<ImageView?>(R.id.loading)
                if (adapterView != null) {
                    val transformation = FitCenter()
                    // optionalTransform applies FitCenter to a static image and, through
                    // GifDrawableTransformation, to each GIF frame; it is skipped for resource
                    // types it cannot handle.
                    Glide.with(itemView.context).load(R.drawable.paging2_loading)
                        .optionalTransform(transformation)
                        .optionalTransform(
                            GifDrawable::class.java,
                            GifDrawableTransformation(transformation)
                        )
                        .into(adapterView)
                }
            }
        }

        private class NextErrorViewHolder(itemView: View?) : ViewHolder(itemView!!)

        private class NoMoreDataViewHolder(itemView: View?) : ViewHolder(itemView!!)

        private class InitErrorViewHolder(itemView: View?) : ViewHolder(itemView!!)
    }

    companion object {
        /**
         * Padding sizes in dp for the empty holder: HEIGHT sets the top and bottom, WIDTH the left
         * and right.
         */
        private const val EMPTY_VIEW_HOLDER_HEIGHT = 100f
        private const val EMPTY_VIEW_HOLDER_WIDTH = 30f
    }
}
