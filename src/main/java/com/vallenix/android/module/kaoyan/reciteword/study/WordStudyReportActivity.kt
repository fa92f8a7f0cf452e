/*
 * Hosts the study report reached through the route's tiCourse, bookId and stageId path values. It
 * loads the report through WordStudyReportVM and binds statistics, a two-tab word list, and the
 * practice, next-group and share actions. Once per calendar day it also fetches the week sign
 * calendar to show DailySignDialog. Control runs through onCreate (title bar and LiveData
 * observer), then onStart, which starts loading only while the LiveData is empty, then
 * onReportChanged and bindReport for each non-null PageData; bindReport finally calls
 * loadSignCalendar. Progress is shown before each network step and dismissed by that step's
 * completion callback.
 */
package com.vallenix.android.module.kaoyan.reciteword.study

import android.graphics.Color
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.R
import com.vallenix.android.module.kaoyan.reciteword.data.SignCalendar
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordStudyReportActivityBinding
import com.vallenix.android.module.share.ShareInfo
import com.vallenix.android.module.share.utils.ShareHelper
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import androidx.lifecycle.ViewModelProvider
import unnamed.AppBarAlphaHelper
import unnamed.BooleanPreferenceStore
import unnamed.Callback
import unnamed.ClickLogger
import unnamed.DayUtils
import unnamed.DensityUtils
import unnamed.MainScheduler
import unnamed.PrefKeys
import unnamed.ReciteApiFactory
import unnamed.ReciteNavigator
import unnamed.ReciteStatTracker
import unnamed.TabPagerAdapter
import unnamed.Schedulers
import unnamed.StatusBarUtils
import unnamed.StringUtils
import unnamed.TitleScrollHelper
import unnamed.ViewUtilsKt
import unnamed.formatTime
import unnamed.timeUnitCN

@Route("/{tiCourse}/reciteword/study/report/{bookId}/{stageId}")
class WordStudyReportActivity : BaseActivity() {

    @ViewBinding
    lateinit var binding: KaoyanRecitewordStudyReportActivityBinding

    @PathVariable
    lateinit var tiCourse: String

    /**
     * These values are annotated to match the route placeholders. bookId and stageId stay 0 until
     * set, and bookId is sent as text in every tracking call here.
     */
    @PathVariable
    var bookId = 0

    @PathVariable
    var stageId = 0

    lateinit var viewModel: WordStudyReportVM

    /**
     * Logs the back action with the book id after the default back handling has run.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        ReciteStatTracker.trackReciteFinishClick(bookId.toString(), "返回")
    }

    private fun initTitleBar() {
        StatusBarUtils.setTransparent(window)
        // Drives the mask alpha as the toolbar scrolls. It swaps the title-bar icons and colors to
        // white variants when expanded and to darker ones when collapsed; 0.5f is passed to the
        // helper as given.
        val titleScrollHelper = TitleScrollHelper(
                0.5f,
                object : TitleScrollHelper.Listener {
                    override fun onAlphaChanged(alpha: Float) {
                        binding.alphaMask.alpha = alpha
                    }

                    override fun onCollapsed() {
                        binding.titleBar.setLeftIcon(R.drawable.title_bar_back)
                        binding.titleBar.rightImageView.setImageResource(R.drawable.kaoyan_share_icon_gray)
                        binding.titleBar.rightTextView.setTextColor(Color.parseColor("#636E92"))
                    }

                    override fun onExpanded() {
                        binding.titleBar.setLeftIcon(R.drawable.title_bar_back_white)
                        binding.titleBar.rightImageView.setImageResource(R.drawable.kaoyan_share_icon_white)
                        binding.titleBar.setTextColorRes(R.color.fb_white)
                    }
                }
        )
        titleScrollHelper.attach(binding.collapseToolbar, binding.appBar)
        AppBarAlphaHelper.bind(
                binding.collapseToolbar,
                binding.alphaMask
        )

        /* 修正 shareIcon 的水平偏移 */
        val shareIconLayoutParams = binding.titleBar.rightImageView.layoutParams
        // The negative 3dp right margin applies only when the share icon sits in a
        // ConstraintLayout. Reassigning layoutParams makes the new margin take effect.
        if (shareIconLayoutParams is ConstraintLayout.LayoutParams) {
            shareIconLayoutParams.rightMargin = -DensityUtils.dpToPx(3f)
            binding.titleBar.rightImageView.layoutParams = shareIconLayoutParams
        }
    }

    /**
     * Runs for every non-null report emission, so listeners, the pager adapter and the sign check
     * are rebound each time. The daily guard in loadSignCalendar keeps repeated calls from
     * fetching again.
     */
    private fun bindReport(pageData: PageData) {
        val report = pageData.report
        binding.stat.apply {
            todayLearnedWords.text = "${report.todayLearnedWordCount}词"
            totalLearnedWords.text = "${report.learnedWordCount}词"
            learningTime.text = report.studyTime.formatTime(true) + report.studyTime.timeUnitCN(true)
        }
        binding.bottomContainer.apply {
            examButton.setOnClickListener {
                onStartPracticeClick()
            }
            continueReciteButton.setOnClickListener {
                onReviewNextGroupClick(report)
            }
            // The next-group button shows only for a positive nextStage; for example, nextStage 0
            // hides it, so onReviewNextGroupClick cannot be reached.
            continueReciteButton.visibility = ViewUtilsKt.INSTANCE.toVisibility(report.nextStage > 0)
        }
        // Both tabs use the same fragment class, and the boolean argument selects new words (true)
        // or review words (false).
        binding.viewPager.adapter = TabPagerAdapter(
                supportFragmentManager,
                FragmentPagerItems.with(self)
                        .add(
                                "新词",
                                WordStudyReportWordFragment::class.java,
                                WordStudyReportWordFragment.buildArgs(true, tiCourse)
                        )
                        .add(
                                "复习词",
                                WordStudyReportWordFragment::class.java,
                                WordStudyReportWordFragment.buildArgs(false, tiCourse)
                        )
                        .create()
        )
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.titleBar.rightTextView.setOnClickListener {
            onShareClick(report)
        }

        // hasRemind is false only when remindTime is exactly "-1". It becomes the dialog's checked
        // flag, which chooses between the share action and the reminder-setting action.
        val remindTime = pageData.remindTime
        loadSignCalendar(remindTime != "-1")
    }

    /**
     * Shows the sign dialog at most once per day by comparing the stored int with
     * DayUtils.today(). For example, stored D-1 with today D triggers a fetch and stores D, while
     * a second visit on day D skips everything.
     */
    private fun loadSignCalendar(hasRemind: Boolean) {
        val day = DayUtils.today()
        val signKey = PrefKeys.build("recite_word_report_sign")
        val savedSignDay = BooleanPreferenceStore.getInt(
                "module.reciteword",
                signKey,
                0
        )
        // 每日第一次进入背单词报告，弹窗提示签到和提醒背单词
        if (savedSignDay == null || savedSignDay != day) {
            // Today is written before the request is made, so a failed fetch is not retried until
            // the day changes.
            BooleanPreferenceStore.putInt(
                    "module.reciteword",
                    signKey,
                    day
            )
            val callback = Callback<SignCalendar> { signCalendar ->
                showSignDialog(hasRemind, signCalendar)
            }
            dialogManager.showProgress(
                    self,
                    ""
            )
            // The request runs on the io scheduler and delivers on the main scheduler, so the
            // dialog and the toast are created there. onFinish dismisses the progress shown above.
            ReciteApiFactory.create(tiCourse)
                    .getWeekSignCalendar()
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(object : BaseRspObserver<SignCalendar>(self) {

                        override fun onFailed(err: Int, cause: Throwable) {
                            super.onFailed(err, cause)
                            ToastUtils.showShort("拉取签到数据异常")
                        }

                        override fun onFinish() {
                            super.onFinish()
                            dialogManager.dismissProgress()
                        }

                        override fun onSuccess(signCalendar: SignCalendar) {
                            callback.accept(signCalendar)
                        }
                    })
        }
    }

    /**
     * An empty share image URL opens nothing. Otherwise, for share types 0 to 3, each share
     * parameter becomes a ShareInfo that carries the image URL and is passed through
     * ShareHelper.wrapShareInfo.
     */
    private fun showShareDialog(shareUrlImg: String) {
        if (StringUtils.isEmpty(shareUrlImg)) return
        WordStudyShareDialog(self,
                dialogManager,
                { shareParam ->
                    ShareHelper.wrapShareInfo(
                            ShareInfo().apply { this.imageUrl = shareUrlImg },
                            shareParam
                    )
                },
                intArrayOf(0, 1, 2, 3)
        ).show()
    }

    private fun showSignDialog(
            hasRemind: Boolean,
            signCalendar: SignCalendar
    ) {
        // The activity goes in twice: typed as WordStudyReportActivity so the dialog can read
        // bookId, tiCourse and binding, and as self for the dialog base.
        DailySignDialog(
                signCalendar,
                hasRemind,
                this@WordStudyReportActivity,
                self,
                dialogManager
        ).show()
    }

    /**
     * Opens the next stage of the same book and finishes this report, so the report leaves the
     * back stack.
     */
    private fun onReviewNextGroupClick(report: StudyReport) {
        ClickLogger.log(70010126L)
        ReciteNavigator.toWordStudy(
                self,
                tiCourse,
                bookId,
                report.nextStage
        )
        ReciteStatTracker.trackReciteFinishClick(bookId.toString(), "再背一组")
        finish()
    }

    private fun onShareClick(report: StudyReport) {
        showShareDialog(report.shareUrl)
        ReciteStatTracker.trackReciteFinishClick(bookId.toString(), "分享")
    }

    /**
     * The empty flag is ignored; this only dismisses the progress shown in onStart.
     */
    private fun onLoadFinished(empty: Boolean) {
        dialogManager.dismissProgress()
    }

    private fun onReportChanged(pageData: PageData?) {
        pageData?.apply {
            bindReport(this)
        }
    }

    private fun onStartPracticeClick() {
        ClickLogger.log(70010125L)
        /* 开始单词测试 */
        ReciteNavigator.toWordTest(
                self,
                tiCourse,
                bookId,
                stageId
        )
        ReciteStatTracker.trackReciteFinishClick(bookId.toString(), "单词测试")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTitleBar()
        viewModel = ViewModelProvider(this).get(WordStudyReportVM::class.java)
        viewModel.getStudyReport().observe(
                this,
                { pageData ->
                    onReportChanged(pageData)
                }
        )
    }

    override fun onStart() {
        // Loading starts only while the LiveData has no value, so coming back to the activity, or
        // recreating it while the ViewModel survives, does not fetch again. viewModel is set in
        // onCreate, which runs before onStart.
        if (viewModel.getStudyReport().value == null) {
            dialogManager.showProgress(
                    self,
                    ""
            )
            viewModel.loadData(
                    tiCourse,
                    bookId,
                    stageId
            ) { empty ->
                onLoadFinished(empty)
            }
        }
        super.onStart()
    }


    /**
     * Pairs the report with the remindTime string that decides the sign dialog's mode.
     */
    data class PageData(
            val report: StudyReport,
            val remindTime: String
    )
}
