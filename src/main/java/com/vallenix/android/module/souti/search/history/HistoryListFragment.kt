/*
 * Shows one search-history list, for either picture or text searches as picked by the historyType
 * argument, and lets the user reopen an entry, delete selected entries or clear every entry in the
 * chosen time period. The fragment builds its view model and adapter only once it has a positive
 * type, and binds them to the refresh, loading and hint views through PageController and
 * PageStateCallback. The host activity drives editing mode through EditableComponent.
 * setEditingMode switches the adapter and slides the edit bar, and each successful delete calls
 * back into the activity to leave editing before refreshing the list. Delete requests run on the
 * io scheduler and deliver results on main, with a progress dialog open while they run.
 */
package com.vallenix.android.module.souti.search.history

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseFragment
import com.vallenix.android.module.souti.base.data.SearchQuestionRsp
import com.vallenix.android.module.souti.search.R
import com.vallenix.android.module.souti.search.databinding.SoutiHistoryListFragmentBinding
import com.vallenix.android.module.souti.search.history.data.History
import com.vallenix.android.module.souti.search.history.data.TimeOption
import com.vallenix.android.module.souti.search.search.SearchViewModel
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.viewbinding.ViewBinding
import `in`.srain.cube.views.ptr.PtrFrameLayout
import unnamed.BackgroundSchedulers
import unnamed.Callback
import unnamed.ClickLogger
import unnamed.DensityUtils2
import unnamed.EditableComponent
import unnamed.HistoryApiFactory
import unnamed.HistoryRouter
import unnamed.MainScheduler
import unnamed.PageController
import unnamed.PageStateHelper
import unnamed.SearchLogger
import unnamed.ConfirmDialog
import unnamed.TimeOptionDialog

class HistoryListFragment : BaseFragment(), EditableComponent {

    @ViewBinding
    private lateinit var binding: SoutiHistoryListFragmentBinding
    private lateinit var viewModel: HistoryListViewModel
    private lateinit var adapter: HistoryListAdapter
    /**
     * Mirrors the editing state last applied, so that setEditingMode can skip calls that change
     * nothing.
     */
    private var editing: Boolean = false
    /**
     * Stays -1 until the arguments are read; only a positive value sets up the list.
     */
    private var historyType: Int = -1

    fun setEditing(editing: Boolean) {
        this.editing = editing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the key written by createArguments; a missing key yields -1, so initView is
        // skipped.
        historyType = requireArguments().getInt("historyType", -1)
        if (historyType > 0) {
            initView()
        }
    }

    private fun initView() {
        viewModel = HistoryListViewModel(historyType)
        // The first lambda gives the adapter paging through viewModel.loadNext; the last routes
        // item clicks to onHistoryClick.
        adapter =
            HistoryListAdapter({ viewModel.loadNext(it) }, historyType, { onHistoryClick(it) })
        binding.editContainer.clear.setOnClickListener {
            ConfirmDialog(
                fbActivity, R.style.Fb_Dialog,
                "搜题记录删除后将无法找回，是否删除周期内所有记录?",
                null, "确认删除", "我再想想",
                object : ConfirmDialog.Listener {
                    override fun onConfirm() {
                        requestClearAll()
                    }
                }
            ).show()
        }
        binding.editContainer.delete.setOnClickListener {
            ConfirmDialog(
                fbActivity, R.style.Fb_Dialog,
                "搜题记录删除后将无法找回，是否确认删除?",
                null, "确认删除", "取消",
                object : ConfirmDialog.Listener {
                    override fun onConfirm() {
                        // selectedIds is read when the user confirms, not when the dialog opens.
                        deleteRecords(adapter.selectedIds)
                    }
                }
            ).show()
        }
        // The live selection count drives the delete button's label and enabled state.
        adapter.selectedCount.observe(viewLifecycleOwner) { updateDeleteButton(it) }

        pageHelper.attach(binding.root)
        // The state views come from createPageHelper, which wires in the retry button and the
        // empty and error icons.
        pageHelper.setStateCallback(createPageHelper())
        pageHelper.bind(viewLifecycleOwner, viewModel, adapter, false)
        // The same callback serves both the dialog and observeTime, so the time label follows the
        // view model's selection from either path.
        val updateOption = Callback<TimeOption> { updateTimeText(it) }
        binding.timeSwitch.setOnClickListener {
            TimeOptionDialog(
                fbActivity,
                viewModel.selectedTimeIndex(),
                viewModel.timeOptions(),
                Callback { index ->
                    if (viewModel.selectTimeOption(index, updateOption)) {
                        (fbActivity as EditableComponent).setEditingMode(false)
                    }
                }
            ).show()
        }
        viewModel.observeTime(updateOption)
    }

    private fun updateDeleteButton(selectedCount: Int?) {
        // For example, a count of 3 gives a label ending in "· 3" and enables the button, while 0
        // disables it.
        if (selectedCount == 0) {
            binding.editContainer.delete.text = "删除"
            binding.editContainer.delete.isEnabled = false
        } else {
            binding.editContainer.delete.text = "删除 · $selectedCount"
            binding.editContainer.delete.isEnabled = true
        }
    }

    private fun updateTimeText(to: TimeOption) {
        binding.timeSwitch.text = to.value
    }

    /**
     * Passes true with an empty id string to clear everything, scoped by type and by the year of
     * the selected time option; with index 1 selected, the year is timeOptions()[1].year.
     */
    private fun requestClearAll() {
        dialogManager.showProgress(fbActivity, "")
        HistoryApiFactory.api()
            .deleteHistory(
                true, "", historyType,
                viewModel.timeOptions()[viewModel.selectedTimeIndex()].year
            )
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(MainScheduler.main())
            .subscribe(object : BaseRspObserver<Boolean>(viewLifecycleOwner) {
                override fun onResult(t: Boolean) {
                    ToastUtils.showShort(if (t) "清空成功" else "清空失败")
                    // A false result only shows a toast; the list and editing state stay as they
                    // were.
                    if (t) {
                        (fbActivity as EditableComponent).setEditingMode(false)
                        SearchLogger.logDelete(
                            getSearchTitle(),
                            "清空弹窗",
                            0
                        )
                        viewModel.refresh()
                    }
                }

                override fun onFailed(
                    errorCode: Int,
                    throwable: Throwable?
                ) {
                    super.onFailed(errorCode, throwable)
                    ToastUtils.showShort("清空失败")
                }

                override fun onFinish() {
                    // Closes the progress dialog opened before the request.
                    dialogManager.dismissProgress()
                }
            })
    }

    private fun deleteRecords(ids: List<Long>) {
        // An empty selection returns before any dialog or request.
        if (ids.isEmpty()) {
            return
        }
        dialogManager.showProgress(fbActivity, "")
        HistoryApiFactory.api()
            .deleteHistory(
                false, ids.joinToString(","), historyType,
                viewModel.timeOptions()[viewModel.selectedTimeIndex()].year
            )
            .subscribeOn(BackgroundSchedulers.io())
            .observeOn(MainScheduler.main())
            .subscribe(object : BaseRspObserver<Boolean>(viewLifecycleOwner) {
                override fun onResult(t: Boolean) {
                    ToastUtils.showShort(if (t) "删除成功" else "删除失败")
                    if (t) {
                        (fbActivity as EditableComponent).setEditingMode(false)
                        SearchLogger.logDelete(
                            getSearchTitle(),
                            "非清空弹窗",
                            ids.size
                        )
                        viewModel.refresh()
                    }
                }

                override fun onFailed(
                    errorCode: Int,
                    throwable: Throwable?
                ) {
                    super.onFailed(errorCode, throwable)
                    ToastUtils.showShort("删除失败")
                }

                override fun onFinish() {
                    dialogManager.dismissProgress()
                }
            })
    }

    // historyType 1 is picture search, 2 is text search
    private fun onHistoryClick(history: History) {
        // A picture entry opens its result page directly, while a text entry reruns the search on
        // its stored text.
        when (historyType) {
            1 -> {
                HistoryRouter.openPicResult(
                    context,
                    history.id,
                    history.year,
                    history.searchPicUrl
                )
                // The click is logged only for isSubscribed values -1 and 2.
                if (history.isSubscribed == -1 || history.isSubscribed == 2) {
                    ClickLogger.log(10012002)
                }
            }
            2 -> {
                search(history.searchText)
                ClickLogger.log(10012005)
            }
        }
    }

    private fun search(content: String) {
        // Each click makes a new SearchViewModel and observes its state with the view lifecycle.
        val searchViewModel = SearchViewModel()
        dialogManager.showProgress(fbActivity, null)
        searchViewModel.searchState.observe(viewLifecycleOwner) { state ->
            dialogManager.dismissProgress()
            if (state.state == 1) {
                val rsp: SearchQuestionRsp? = searchViewModel.searchResult
                if (rsp != null) {
                    // The clicked text is written onto the response before routing, so the result
                    // page carries the query that produced it.
                    rsp.searchText = content
                    HistoryRouter.openTextResult(context, rsp)
                }
            }
        }
        searchViewModel.search(content, byteArrayOf())
    }

    fun isEditing(): Boolean {
        return editing
    }

    override fun setEditingMode(editing: Boolean) {
        // Returning early on an unchanged state keeps the edit bar from re-running its slide
        // animation.
        if (editing == isEditing()) {
            return
        }
        setEditing(editing)
        adapter.setEditingMode(isEditing())
        ObjectAnimator.ofFloat(
            binding.editContainer.root,
            "translationY",
            if (isEditing()) 0f else DensityUtils2.dp2px(64f).toFloat()
        ).start()
    }

    private fun getSearchTitle(): String {
        return if (historyType == 1) "图片搜题" else "文本搜题"
    }

    /**
     * This is set when the fragment is constructed, so it exists before initView attaches and
     * binds it.
     */
    private var pageHelper: PageController<History, Long, RecyclerView.ViewHolder> = PageController()

    /**
     * Wraps the layout's refresh container, progress bar and hint in a PageStateCallback, then
     * sets its empty and network-error icons.
     */
    fun createPageHelper(): PageStateHelper {
        return HistoryListFragment.PageStateCallback(
            binding,
            binding.pullRefreshContainer,
            binding.loading,
            binding.hint
        )
            .let {
                it.setIcons(R.drawable.souti_base_result_empty, R.drawable.souti_base_network_error)
                it
            }
    }

    /**
     * Adds the retry button to the base state handling: it is visible only in the error state and
     * hidden on loading, content and empty.
     */
    class PageStateCallback(
        val binding: SoutiHistoryListFragmentBinding,
        refreshLayout: PtrFrameLayout,
        progressBar: ProgressBar,
        hintView: TextView
    ) : PageStateHelper(refreshLayout, progressBar, hintView) {

        override fun onLoading(view: View) {
            super.onLoading(view)
            binding.retryButton.visibility = View.GONE
        }

        override fun onContent(view: View) {
            super.onContent(view)
            binding.retryButton.visibility = View.GONE
        }

        override fun onError(view: View) {
            super.onError(view)
            binding.retryButton.visibility = View.VISIBLE
        }

        override fun onEmpty(view: View) {
            super.onEmpty(view)
            binding.retryButton.visibility = View.GONE
        }
    }

    companion object {

        /**
         * Builds the bundle whose historyType key onViewCreated reads back.
         */
        fun createArguments(historyType: Int): Bundle {
            val bundle = Bundle()
            bundle.putInt("historyType", historyType)
            return bundle
        }
    }
}
