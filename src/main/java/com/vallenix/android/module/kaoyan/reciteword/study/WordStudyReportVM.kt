/*
 * Holds the study report page data for the activity and its fragments. loadData fetches the report
 * and the remind time together, posts both as one PageData, and then signs in. filterWordsByNew
 * splits the posted report's words into new or review lists.
 */
package com.vallenix.android.module.kaoyan.reciteword.study

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.module.kaoyan.reciteword.data.SignResult
import com.vallenix.android.retrofit.observer.BaseRspObserver
import unnamed.ApiObservable
import unnamed.Callback
import unnamed.MainScheduler
import unnamed.ReciteApiFactory
import unnamed.RxSchedulers

class WordStudyReportVM: ViewModel() {
    /**
     * The fragments get this ViewModel with the activity as owner, so they read the value posted
     * here.
     */
    private val studyReport = MutableLiveData<WordStudyReportActivity.PageData>()

    fun getStudyReport(): MutableLiveData<WordStudyReportActivity.PageData> {
        return studyReport
    }

    fun filterWordsByNew(isNew: Boolean): List<StudyReport.ReportWord> {
        val res = mutableListOf<StudyReport.ReportWord>()
        // Before anything is posted, the result is an empty list, not null.
        if (studyReport.value != null) {
            studyReport.value!!.report.allWords.forEach {
                if (it.isNew == isNew) {
                    res.add(it)
                }
            }
        }
        return res
    }

    fun loadData(tiCourse: String, bookId: Int, stage: Int, consumer: Callback<Boolean>) {
        val api = ReciteApiFactory.create(tiCourse)
        // 同时加载报告和提醒时间，完成后打卡
        ApiObservable.zip(api.getStudyReport(bookId, stage), api.getRemindTime()) { report, signAndTime ->
            val data = (report.data as StudyReport)
            val relTime = signAndTime.data as String
            studyReport.postValue(WordStudyReportActivity.PageData(data, relTime))
            return@zip Unit
        }.flatMap { api.signIn() }
            .subscribeOn(RxSchedulers.background())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BaseRspObserver<SignResult>(){
                override fun onStart() {
                    super.onStart()
                    // The consumer gets true when the subscription starts, before any data
                    // arrives, not when it completes.
                    consumer.accept(true)
                }

                override fun onHttpError(httpCode: Int, e: Throwable?) {
                    super.onHttpError(httpCode, e)
                    ToastUtils.showShort("打卡可能出现异常")
                }

                override fun onValue(result: SignResult) {
                    // A reply with signSuccess false shows the same toast as an HTTP error.
                    if (!result.signSuccess) {
                        ToastUtils.showShort("打卡可能出现异常")
                    }
                }
            })
    }

}
