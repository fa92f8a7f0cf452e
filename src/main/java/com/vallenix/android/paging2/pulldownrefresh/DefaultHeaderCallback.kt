package com.vallenix.android.paging2.pulldownrefresh

/**
 * Drives a DefaultHeaderView from the layout's header events: arrow and hint while dragging,
 * the loading image once released for refresh or refreshing.
 */
class DefaultHeaderCallback(private val headerView: DefaultHeaderView) :
    PullDownRefreshLayout.HeaderCallback {

    override fun onReset() {
        headerView.reset()
    }

    override fun onDragProgress(offset: Int, triggerOffset: Int) {
        headerView.updateState(offset, triggerOffset)
    }

    override fun onRelease() {
        headerView.showLoading()
    }

    override fun onRefreshing() {
        headerView.showLoading()
    }
}
