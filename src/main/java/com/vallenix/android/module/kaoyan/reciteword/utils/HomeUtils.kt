/*
 * Two helpers for the home screen. One sends the clearWords request for a book off the main thread
 * and passes a Boolean result to a callback on the main thread. The other rebuilds a container's
 * status rows from a list of string triples.
 */
package com.vallenix.android.module.kaoyan.reciteword.utils

import android.view.ViewGroup
import android.widget.LinearLayout
import com.vallenix.android.module.kaoyan.reciteword.home.view.HomeBookStatusItemLayout
import com.vallenix.android.retrofit.observer.BaseRspObserver
import unnamed.Callback
import unnamed.MainScheduler
import unnamed.MarkRenderer
import unnamed.ReciteApiFactory
import unnamed.Schedulers

object HomeUtils {

    /**
     * 查询状态，完成之后回调
     */
    @JvmStatic
    fun queryBookStatus(tiCourse: String, bookId: Int, owner: MarkRenderer, consumer: Callback<Boolean>) {
        // The request runs on the io scheduler, and results arrive on the main thread. An HTTP
        // error reports false after the base observer's own handling; otherwise the returned value
        // is passed through unchanged.
        ReciteApiFactory.getApi(tiCourse)
            .clearWords(bookId)
            .subscribeOn(Schedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BaseRspObserver<Boolean>(owner) {
                override fun onHttpError(code: Int, throwable: Throwable?) {
                    super.onHttpError(code, throwable)
                    consumer.accept(false)
                }

                override fun onValue(result: Boolean) {
                    handleResult(result)
                }

                fun handleResult(result: Boolean) {
                    consumer.accept(result)
                }
            })
    }

    /**
     * 设置首页状态
     */
    fun bindStatusItems(parent: ViewGroup, statusList: List<Triple<String, String, String>>) {
        parent.removeAllViews()
        val statusLayoutParam = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        // Each row is inserted at index 0, so the views end up in reverse list order, with every
        // row given a weight of 1.
        statusList.forEach {
            parent.addView(HomeBookStatusItemLayout(parent.context).apply {
                bindStatus(it)
            }, 0, statusLayoutParam)
        }
    }
}
