/*
 * Shows the word-reciting home screen for one course, which comes from the route path, using a
 * plan state that comes from a request parameter. On each resume, UserState.loadState first
 * settles the state. loadData then zips six API requests into one HomeData and handles it on the
 * main thread: it either opens the challenge screen and finishes, or passes the data to
 * showHomeData. showHomeData picks between the no-plan panel with scrolling avatars and the word
 * card built by renderWordCard, then binds the mini calendar and the easy-learn grid. Every click
 * handler reads tiCourse and isCheckedIn and records the click through ClickLogger and
 * ReciteStatTracker.
 */
package com.vallenix.android.module.kaoyan.reciteword.home

import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.R
import com.vallenix.android.module.kaoyan.reciteword.data.HintConfigData
import com.vallenix.android.module.kaoyan.reciteword.data.SignCalendar
import com.vallenix.android.module.kaoyan.reciteword.data.UserRecitedStatus
import com.vallenix.android.module.kaoyan.reciteword.data.UserState
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordHomeActivityBinding
import com.vallenix.android.module.kaoyan.reciteword.home.easylearn.EasyLearnData
import com.vallenix.android.module.kaoyan.reciteword.utils.HomeUtils
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseObserver
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.ApiObservable as Observable
import unnamed.AccountManager
import unnamed.AndroidSchedulers
import unnamed.AvatarAdapter
import unnamed.Callback
import unnamed.ClickLogger
import unnamed.DensityUtils
import unnamed.DurationFormatter
import unnamed.EasyLearnAdapter
import unnamed.HintConfigHelper
import unnamed.LoginHelper
import unnamed.PagerSnapper
import unnamed.ReciteApiFactory
import unnamed.ReciteNavigator
import unnamed.ReciteStatTracker
import unnamed.ReciteUsers
import unnamed.formatCount
import unnamed.loadImage
import unnamed.toVisibility
import unnamed.RemindDialogHelper
import unnamed.Schedulers
import unnamed.StatusBarUtils
import unnamed.TitleScrollHelper

@Route("/{tiCourse}/reciteword/home/internal")
class WordHomeActivity : BaseActivity() {

    /**
     * Scopes every API call and navigation on this screen; as a lateinit property, reading it
     * before injection throws UninitializedPropertyAccessException.
     */
    @PathVariable
    lateinit var tiCourse: String

    @ViewBinding
    lateinit var binding: KaoyanRecitewordHomeActivityBinding

    /**
     * Plan state handed in by the caller, 0 when absent; onResume overwrites it with the value
     * UserState.loadState reports, and isCheckedIn is derived from it.
     */
    @RequestParam
    @JvmField
    var state: Int = 0

    /**
     * Makes the status bar transparent and ties the title bar's look to scrolling of
     * binding.scrollView. The helper reports an alpha for the top bar and a boolean state; true
     * switches the right text, title and back icon to black, false to white.
     */
    fun initTitleBar() {
        StatusBarUtils.setTransparent(window)
        val titleHelper = TitleScrollHelper(0f, object : TitleScrollHelper.ScrollListener {
            override fun onScrollAlpha(dividerAlpha: Float) {
                binding.topBar.alpha = dividerAlpha
            }

            override fun onTitleStateChanged(toTest: Boolean) {
                binding.titleBar.apply {
                    rightTextView.setTextColor(ContextCompat.getColor(context, if (toTest) R.color.fb_black else R.color.fb_white))
                    setTextColorRes(if (toTest) R.color.fb_black else R.color.fb_white)
                    setLeftIcon(if (toTest) R.drawable.title_bar_back else R.drawable.title_bar_back_white)
                }
            }
        })
        // The 40dp threshold is converted to pixels before it is handed to attach together with
        // the scroll view the helper watches.
        val alphaThreashold = DensityUtils.dp(40f)
        titleHelper.attach(alphaThreashold, binding.scrollView)
        binding.titleBar.apply {
            titleView.typeface = Typeface.DEFAULT_BOLD
            // The right text opens reminder settings, but onRemindClick only allows that when
            // isCheckedIn is true.
            rightTextView.setOnClickListener { this@WordHomeActivity.onRemindClick(it) }
        }
    }

    /**
     * When login is needed, the login screen opens and this activity finishes; finish() does not
     * return early, so initTitleBar still runs on the finishing instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AccountManager.getInstance().needLogin()) {
            LoginHelper.toLogin(this, false)
            finish()
        }
        initTitleBar()
    }

    /**
     * Chooses which panel showHomeData displays, and is passed to every click statistic as the
     * checked-in flag.
     */
    val isCheckedIn: Boolean
        get() = UserState.isValidState(state)

    override fun onDestroy() {
        // Stops the auto-scroll that renderWithoutPlan starts, before the views are torn down.
        binding.noPlanContainer.avatars.stopAutoScroll()
        super.onDestroy()
    }

    /**
     * State and data reload on every resume, so the page refreshes after returning from plan
     * setting or other screens. loadData runs only inside the callback, after state is updated,
     * because showHomeData reads isCheckedIn.
     */
    override fun onResume() {
        super.onResume()
        UserState.loadState(state, tiCourse, this) {
            state = it
            loadData()
        }
    }

    /**
     * Shows a loading dialog, then zips six requests so that one HomeData is built from each
     * response's data field, in argument order. The requests run on the io scheduler and the
     * result is handled on the main thread. A failure reported through onFailed shows a data-error
     * toast and closes the screen.
     */
    fun loadData() {
        dialogManager.show(this, null)
        val api = ReciteApiFactory.create(tiCourse)
        Observable.zip(api.reciteHome,
            api.hintConfig,
            api.easyLearnHome,
            api.weekSignCalendar,
            api.recitingUsers,
            api.remindTime) { homeRsp: BaseRsp<UserRecitedStatus>,
                                popRsp: BaseRsp<HintConfigData>,
                                easyLearnRsp: BaseRsp<EasyLearnData>,
                                weekRsp: BaseRsp<SignCalendar>,
                                userRsp: BaseRsp<ReciteUsers>,
                                remindRsp: BaseRsp<String> ->
            HomeData(homeRsp.data,
                popRsp.data,
                easyLearnRsp.data,
                weekRsp.data,
                userRsp.data,
                remindRsp.data)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<HomeData>(activity) {

                override fun onFinish() {
                    super.onFinish()
                    // Dismisses the loading dialog opened at the top of loadData.
                    dialogManager.dismiss()
                }

                override fun onFailed(code: Int, e: Throwable?) {
                    super.onFailed(code, e)
                    ToastUtils.showShort("数据异常")
                    finish()
                }

                // Hint config is saved before either branch. With a non-null status whose
                // wordbookStatus and challengeStatus are both 1, the challenge home opens with the
                // book's fields and this screen finishes. Any other status, and a null status,
                // renders the home.
                override fun onSuccess(rsp: HomeData) {
                    HintConfigHelper.save(rsp.hintConfigData)
                    rsp.userRecitedStatus?.let {
                        // 词书已完成且在挑战中时直接进入挑战页
                        if (it.wordbookStatus == 1 && it.challengeStatus == 1) {
                            ReciteNavigator.openChallengeHome(this@WordHomeActivity.activity,
                                tiCourse,
                                it.icon,
                                it.title,
                                it.wordbookId,
                                it.wordBookCnt,
                                it.sinCnt,
                                it.challengeCnt)
                            finish()
                        } else {
                            showHomeData(rsp)
                        }
                        // Returning here keeps the showHomeData call below for the null case from
                        // running a second time.
                        return
                    }
                    showHomeData(rsp)
                }
            })
    }

    /**
     * Without a valid state, the no-plan panel is shown, the word card and bottom bar are hidden,
     * and the texts are fixed at not checked in and 0 days. With a valid state, the avatar scroll
     * stops and the word card shows, with texts from signCalendar and sinCnt. If userRecitedStatus
     * is null in that branch, the texts and card keep their earlier content.
     */
    fun showHomeData(data: HomeData) {
        if (!isCheckedIn) {
            binding.noPlanContainer.root.visibility = View.VISIBLE
            binding.wordContainer.root.visibility = View.GONE
            binding.wordBottomContainer.root.visibility = View.GONE
            binding.todayCheck.text = "今日未打卡"
            binding.checkInDays.text = "累计打卡0天"
            renderWithoutPlan(data.reciteUsers)
            ReciteStatTracker.trackShow(tiCourse, "0", false, false)
        } else {
            // Stopped here because an earlier resume may have started it while the state was not
            // yet valid.
            binding.noPlanContainer.avatars.stopAutoScroll()
            binding.noPlanContainer.root.visibility = View.GONE
            binding.wordContainer.root.visibility = View.VISIBLE
            data.userRecitedStatus?.let {
                binding.todayCheck.text = if (data.signCalendar.isTodaySigned) "今日已打卡" else "今日未打卡"
                binding.checkInDays.text = "累计打卡${it.sinCnt}天"
                renderWordCard(it)
                ReciteStatTracker.trackShow(tiCourse,
                    it.wordbookId.toString(),
                    true,
                    UserState.hasRemind(data.remind))
            }
        }
        // The calendar and the easy-learn grid are bound in both branches; a calendar tap opens
        // the calendar with the current state.
        binding.miniCalendar.bindData(data.signCalendar) {
            ReciteNavigator.openCalendar(activity, tiCourse, state)
            ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "日历", isCheckedIn)
        }
        renderEasyLearn(data.easyLearnData)

        // locs[1] is guideLoc's y coordinate in the window, and it is passed to RemindDialogHelper
        // along with the dialog manager.
        val locs = IntArray(2)
        binding.guideLoc.getLocationInWindow(locs)
        RemindDialogHelper.show(activity, dialogManager, locs[1])
        ClickLogger.log(70010104)
    }

    /**
     * Each of test, pk and collect that is non-null gets its own background and click action; null
     * entries are skipped. A new two-column layout manager and adapter are created on every call,
     * so each resume rebuilds the grid from the whole EasyLearnData.
     */
    fun renderEasyLearn(easyLearnData: EasyLearnData) {
        // 测试卡
        easyLearnData.test?.run {
            setEntryBg(R.drawable.kaoyan_reciteword_home_easy_learn_test)
                .setClickConsumer {
                    ReciteNavigator.openTestCard(this@WordHomeActivity, tiCourse)
                    ClickLogger.log(70010131)
                    ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "单词测试卡片", isCheckedIn)
                }
        }
        // pk卡
        easyLearnData.pk?.run {
            setEntryBg(R.drawable.kaoyan_reciteword_home_easy_learn_pk)
                .setClickConsumer {
                    ReciteNavigator.openPkCard(this@WordHomeActivity, tiCourse)
                    ClickLogger.log(70010132)
                    ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "单词pk卡片", isCheckedIn)
                }
        }
        // 收藏卡
        easyLearnData.collect?.run {
            setEntryBg(R.drawable.kaoyan_reciteword_home_easy_learn_collect)
                .setClickConsumer {
                    ReciteNavigator.openCollectCard(this@WordHomeActivity, tiCourse)
                    ClickLogger.log(70010133)
                    ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "生词本卡片", isCheckedIn)
                }
        }
        // 渲染列表
        binding.easyLearn.layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        binding.easyLearn.adapter = EasyLearnAdapter().apply { setData(easyLearnData) }
    }

    /**
     * The first call sets up the layout manager, adapter, overlap decoration and snapper. Later
     * calls only replace items in the existing adapter, so the decoration and snapper are not
     * attached twice. The count text and the auto-scroll restart are applied on every call.
     */
    fun renderWithoutPlan(reciteUsers: ReciteUsers) {
        binding.noPlanContainer.apply {
            editPlan.setOnClickListener(this@WordHomeActivity::onStartPlanClick)
            if (avatars.adapter == null) {
                this@WordHomeActivity.apply {
                    // With reverseLayout set to true, the horizontal list fills from its end edge.
                    avatars.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, true)
                    avatars.adapter = AvatarAdapter().apply {
                        replaceItems(reciteUsers.list)
                    }
                    avatars.addItemDecoration(LeftGapDecoration())
                }
                PagerSnapper().attachToRecyclerView(avatars)
            } else {
                (avatars.adapter as? AvatarAdapter)?.replaceItems(reciteUsers.list)
            }
            studyCnt.text = "等${formatCount(reciteUsers.listCount)}在背"
            avatars.startAutoScroll()
        }
    }

    private fun onStartPlanClick(v: View) {
        ReciteNavigator.openPlanSetting(this, tiCourse, state)
    }

    /**
     * isAdjusted means wordbookStatus is 1; isFinished means adjusted or currentDayStatus is 2;
     * challenging means challengeStatus is 1. Example: wordbookStatus 0 with currentDayStatus 2
     * hides the title and study button, and shows the bottom bar with the small test button and
     * the reciteOtherPart button.
     */
    fun renderWordCard(status: UserRecitedStatus) {
        val isAdjusted = status.wordbookStatus == 1
        val isFinished = isAdjusted || status.currentDayStatus == 2
        val challenging = status.challengeStatus == 1
        binding.wordContainer.bookItem.apply {
            bookName.text = status.title
            bookCover.loadImage(status.icon, DensityUtils.dp(5f))
            bookSwitcher.apply {
                visibility = View.VISIBLE
                setOnClickListener(this@WordHomeActivity::onChangeBookClick)
            }

            schedule.apply {
                root.visibility = View.VISIBLE
                progressNum.text = String.format("%d/%d词",
                    status.learnedWordCnt,
                    status.wordBookCnt)
                progressBar.apply {
                    isEnabled = false
                    max = 100
                    // Multiplying by 1.0 forces floating-point division, which integer division
                    // would round to 0 for any partial progress; 37 of 120 words gives 30.83,
                    // which is truncated to 30.
                    progress = (100 * (status.learnedWordCnt * 1.0 / status.wordBookCnt)).toInt()
                }
                toWordList.setOnClickListener {
                    ReciteNavigator.openWordBookList(activity,
                        tiCourse,
                        status.wordbookId,
                        isFinished,
                        status.currentStage)
                    ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "单词表", isCheckedIn)
                }
                changePlan.setOnClickListener { onAdjustPlanClick(status) }
            }
        }
        binding.wordContainer.apply {
            homeTitle.visibility = isFinished.not().toVisibility
            studyBtn.visibility = isFinished.not().toVisibility
            studyBtn.setOnClickListener { onRecitePlanClick(status) }

            // Each Triple holds a label, a value and a suffix for HomeUtils.bindStatusItems. A
            // finished day shows study time, words learned in the book and today's words.
            // Otherwise it shows remaining days and review/new progress as learned over total, for
            // example value 12 with suffix /40.
            val statusList = if (isFinished) {
                // Logged on each render that takes the finished branch, so every resume on a
                // finished day logs it again.
                ClickLogger.log(70010108)
                listOf(Triple("学习时长",
                    DurationFormatter.formatValue(status.studyTime, true),
                    DurationFormatter.formatUnit(status.studyTime, true)),
                    Triple("本书已学", "${status.learnedWordCnt}", "词"),
                    Triple("今日学习", "${status.todayLearnedWordCnt}", "词"))
            } else {
                listOf(Triple("剩余天数", "${status.surplusDays}", ""),
                    Triple("复习单词", "${status.wordsReviewWordLearnedCnt}",
                        "/${status.wordsReviewWordCnt}"),
                    Triple("新学单词", "${status.wordsNewWordLearnedCnt}",
                        "/${status.wordsNewWordCnt}"))
            }

            HomeUtils.bindStatusItems(homeStatus, statusList)
        }
        binding.wordBottomContainer.apply {
            root.visibility = isFinished.toVisibility
            // One callback serves both test buttons: challenging opens the test, otherwise the
            // review opens. Both pass currentStage - 1, for example stage 3 becomes 2, while
            // reciteOtherPart passes currentStage unchanged.
            val toggle = Callback<Boolean> {
                if (it) {
                    ReciteNavigator.openTest(activity, tiCourse, status.wordbookId, status.currentStage - 1)
                } else {
                    ReciteNavigator.openReview(activity, tiCourse, status.wordbookId, status.currentStage - 1)
                }
                ClickLogger.log(70010109)
                ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "单词测试按钮", isCheckedIn)
            }
            wordTestBtnBig.setOnClickListener { toggle.accept(challenging) }
            wordTestBtnSmall.setOnClickListener { toggle.accept(challenging) }
            reciteOtherPart.setOnClickListener {
                ReciteNavigator.openRecitePlan(activity, tiCourse, status.wordbookId, status.currentStage)
                ClickLogger.log(70010110)
                ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "再背一组按钮", isCheckedIn)
            }

            // An adjusted book shows only the big test button; otherwise the small test button and
            // reciteOtherPart show instead.
            wordTestBtnBig.visibility = isAdjusted.toVisibility
            wordTestBtnSmall.visibility = (isAdjusted.not()).toVisibility
            reciteOtherPart.visibility = (isAdjusted.not()).toVisibility
        }
    }

    /**
     * Holds each zipped response's data field in zip order. Only userRecitedStatus is nullable,
     * and onSuccess and showHomeData handle its null case.
     */
    data class HomeData(val userRecitedStatus: UserRecitedStatus?,
                        val hintConfigData: HintConfigData,
                        val easyLearnData: EasyLearnData,
                        val signCalendar: SignCalendar,
                        val reciteUsers: ReciteUsers,
                        val remind: String)

    // 头像之间负间距，使其重叠显示
    class LeftGapDecoration : RecyclerView.ItemDecoration() {
        /**
         * super runs first, then only the left offset is set, to minus 12dp in pixels; this
         * applies to every item, including the first.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = -DensityUtils.dp(12f)
        }
    }

    private fun onChangeBookClick(it: View) {
        // Passes state 0 instead of the current state, unlike onStartPlanClick, which forwards
        // state.
        ReciteNavigator.openPlanSetting(activity, tiCourse, 0)
        ClickLogger.log(70010106)
        ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "换书", isCheckedIn)
    }

    private fun onAdjustPlanClick(status: UserRecitedStatus) {
        // Like onChangeBookClick, this passes 0 as the state argument and hands over
        // status.wordBook.
        ReciteNavigator.openAdjustPlan(activity, tiCourse, 0, status.wordBook)
        ClickLogger.log(70010105)
        ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "调整计划", isCheckedIn)
    }

    private fun onRecitePlanClick(status: UserRecitedStatus) {
        // Used by the main study button; it passes the same stage arguments as reciteOtherPart in
        // renderWordCard but logs a different event.
        ReciteNavigator.openRecitePlan(activity, tiCourse, status.wordbookId, status.currentStage)
        ClickLogger.log(70010107)
        ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "背单词按钮", isCheckedIn)
    }

    private fun onRemindClick(it: View) {
        // The statistic is recorded before the check, so taps made without a valid state are
        // counted too; those taps only show a toast.
        ReciteStatTracker.trackFirstPageCourseClick(tiCourse, "背词提醒", isCheckedIn)
        if (isCheckedIn) {
            ReciteNavigator.openRemindSetting(activity, tiCourse)
        } else {
            ToastUtils.showShort("完成背单词设置才可以开启提醒哦～")
        }
    }
}
