/*
 * Lets the user change the daily study plan for one word book: how many new and review words to
 * study each day, and so the expected finish date. onCreate checks the book parameter, fills in
 * the book header and loads the user state. Only for a valid state does it fetch the plan options;
 * otherwise it routes elsewhere and closes. The fetched options are grouped by their review-to-new
 * ratio. The ratio switch picks a group, the wheel picks an option inside it, and curStudyOption
 * holds the choice that savePlan sends to the server.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.plan

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.R
import com.vallenix.android.module.kaoyan.reciteword.data.PlanOption
import com.vallenix.android.module.kaoyan.reciteword.data.UserState
import com.vallenix.android.module.kaoyan.reciteword.data.WordBooksSummary
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordPlanEditActivityBinding
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.ClickLogger
import unnamed.DensityUtils
import unnamed.DurationFormatter
import unnamed.KyAppLogger
import unnamed.LabelFlowHelper
import unnamed.MainScheduler
import unnamed.ReciteApiFactory
import unnamed.ReciteNavigator
import unnamed.ReciteStatTracker
import unnamed.ReciteWordDialogs
import unnamed.StatusBarUtils
import unnamed.ViewUtilsKt.loadImage
import com.blankj.utilcode.util.ObjectUtils
import io.reactivex.schedulers.Schedulers

@Route("/{tiCourse}/reciteword/plan/edit")
class PlanEditActivity : BaseActivity() {

    @ViewBinding
    private lateinit var binding: KaoyanRecitewordPlanEditActivityBinding

    /**
     * Required by the rest of the screen; onCreate closes the activity when it is empty.
     */
    @RequestParam
    private lateinit var book: WordBooksSummary
    @PathVariable
    private lateinit var tiCourse: String
    /**
     * The incoming state is only a starting value; onCreate replaces it with whatever
     * UserState.loadState reports.
     */
    @RequestParam
    private var state: Int = 0

    /**
     * Every option returned by the server, in server order; the wheel labels are built from this
     * list.
     */
    private lateinit var originPlanOptions: List<PlanOption>
    /**
     * The options whose ratio matches the selected ratio, in the same order as originPlanOptions,
     * so a wheel index maps straight onto this list.
     */
    private lateinit var curPlanOptions: MutableList<PlanOption>
    /**
     * The option that is selected now and that savePlan submits; the ratio switch and the wheel
     * both update it.
     */
    private lateinit var curStudyOption: PlanOption

    /**
     * Fills in the static book header and wires the help, switch-book and complete buttons; it
     * needs only book and tiCourse, so it runs before any option is loaded.
     */
    private fun bindBookInfo() {
        StatusBarUtils.setLightStatusBar(window)
        binding.titleBar.titleView.setTypeface(Typeface.DEFAULT_BOLD)
        binding.planContainer.planTitle.visibility = View.VISIBLE
        loadImage(binding.planContainer.book.bookCover, book.icon, DensityUtils.dp2px(5f))
        binding.planContainer.bookRatioTitle.setOnClickListener {
            ReciteWordDialogs.showRatioExplanationDialog(this, getDialogManager(),
                    """
                <p style="font-size: 34px;color: #3C464F;letter-spacing: 0;line-height: 16px;
                font-weight: 400;margin-bottom: 1px;margin-top: 0px;">

                   新词复习词比例用于控制单词学习节奏，同学们可根据个人学习习惯进行灵活选择。<br />

                   <span style="color: #FF5202;"><b>1:1比例：</b></span>
                   适用于
                   <span style="color: #FF5202;">多遍快速</span>
                   的学习模式，每个单词认识2次不再安排复习；<br />

                   <span style="color: #FF5202;"><b>1:2比例：</b></span>
                   适用于<span style="color: #FF5202;">稳中有速</span>
                   的学习模式，每个单词认识3次不再安排复习；<br />

                   <span style="color: #FF5202;"><b>1:3比例：</b></span>
                   适用于<span style="color: #FF5202;">一遍通关</span>
                   的学习模式，每个单词认识4次不再安排复习；

                   </p>
            """)
            ReciteStatTracker.trackAdjustPlanClick("问号")
            ClickLogger.logClick(70010113)
        }
        binding.planContainer.book.bookSwitcher.visibility = View.VISIBLE
        // Switching books opens the book selector and closes this screen, so the edited plan is
        // thrown away.
        binding.planContainer.book.bookSwitcher.setOnClickListener {
            ReciteNavigator.toSelectBook(this, tiCourse, 0)
            ReciteStatTracker.trackAdjustPlanClick("换书")
            finish()
        }
        binding.planContainer.book.bookName.text = book.title
        binding.planContainer.book.bookName.maxLines = 2
        binding.planContainer.book.desc.root.visibility = View.VISIBLE
        binding.planContainer.book.desc.bookDesc.text = book.subTitle
        // Shows learned over total, for example 120 learned of 5000 gives "120/5000".
        binding.planContainer.book.desc.bookWordNum.text = String.format("%d/%d", book.learnedWordNum, book.wordNum)
        LabelFlowHelper.addLabels(binding.planContainer.book.desc.labels, book.labels)
        binding.completePlan.setOnClickListener {
            savePlan()
            ReciteStatTracker.trackAdjustPlanClick("完成设置")
        }
    }

    /**
     * Submits the selected new and review counts for this book. A true result confirms the change
     * and closes the screen; false leaves the screen open so the user can retry.
     */
    private fun savePlan() {
        getDialogManager().showProgress(this, null)
        ReciteApiFactory.getApi(tiCourse)
                .changePlan(book.wordbookId, curStudyOption.eachDayWordCnt, curStudyOption.eachDayReviewWordCnt)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(object : BaseRspObserver<Boolean>(this) {

                    override fun onStart() {
                        super.onStart()
                        getDialogManager().dismissProgress()
                    }

                    // Network failures keep the screen open and only show a toast.
                    override fun onHttpError(code: Int, e: Throwable?) {
                        super.onHttpError(code, e)
                        ToastUtils.showShort(R.string.network_error)
                    }

                    override fun onValue(data: Boolean) {
                        onSaveResult(data)
                    }

                    private fun onSaveResult(success: Boolean) {
                        if (success) {
                            ToastUtils.showShort("更改成功，下次任务生效～")
                            ClickLogger.logClick(70010114)
                            this@PlanEditActivity.finish()
                        } else {
                            ToastUtils.showShort("操作失败")
                        }
                    }

                })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun refreshPlanOptions(ratio: Int, isInit: Boolean) {
        if (!isInit) { // 如果不是初始化，那么判断当前的比例是否等于缓存options的比例
            if (getRatio(curStudyOption) == ratio) {
                return
            }
        }
        filterPlanOptions(ratio)
        curStudyOption = findCurrentOption(curPlanOptions)
        binding.planContainer.finishDay.text = "预计完成时间: " + curStudyOption.endDate
        val initItems = mutableListOf<String>()
        val initValues = mutableListOf<String>()
        // remember index
        var indexOfCurrent = 0
        // every options.
        originPlanOptions.filter { it.eachDayReviewWordCnt / it.eachDayWordCnt == ratio }
                .forEach {
                    initItems += String.format(
                            "新词%d 复习词%d(预计%d分钟)",
                            it.eachDayWordCnt,
                            it.eachDayReviewWordCnt,
                            DurationFormatter.toMinutes(it.secs, true)
                    )
                    // Each wheel row carries its option's remaining day count as its value.
                    initValues += it.surplusDay.toString()
                    if (it.isCurrentOption) {
                        indexOfCurrent = initItems.size - 1
                    }
                }
        // update picker data
        binding.planContainer.doubleWheelView.setData(initItems, initValues, indexOfCurrent,
            { _, event ->
                binding.scrollView.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
                false
            },
            {
                // The picked index is read from curPlanOptions, which is valid only because of the
                // shared order noted above.
                curStudyOption = curPlanOptions[it]

                binding.planContainer.finishDay.text = "预计完成时间: " + curStudyOption.endDate
                ReciteStatTracker.trackAdjustPlanClick("任务量切换")
            }
        )
    }

    /**
     * Copies the matching options into a new ArrayList, keeping their order, so curPlanOptions
     * never shares storage with originPlanOptions.
     */
    private fun filterPlanOptions(ratio: Int) {
        curPlanOptions = originPlanOptions.filter {
            getRatio(it) == ratio
        }.run {
            ArrayList(this)
        }
    }

    /**
     * Returns the first option flagged current, or the first option when none is flagged. An empty
     * list throws, so callers pass only non-empty lists.
     */
    private fun findCurrentOption(planOptions: List<PlanOption>): PlanOption {
        for (option in planOptions) {
            if (option.isCurrentOption) {
                return option
            }
        }
        return planOptions[0]
    }

    /**
     * Integer division of review count by new count. For example 20 new and 40 review gives 2,
     * while 20 and 30 also gives 1. A zero new-word count throws ArithmeticException.
     */
    private fun getRatio(planOption: PlanOption): Int {
        return planOption.eachDayReviewWordCnt / planOption.eachDayWordCnt
    }

    private fun loadPlanOptions() {
        ReciteApiFactory.getApi(tiCourse)
                .getPlanOptions(book.wordbookId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(object : BaseRspObserver<List<PlanOption>>(this) {

                    override fun onStart() {
                        super.onStart()
                        getDialogManager().dismissProgress()
                    }

                    // Without options there is nothing to edit, so a failed request closes the
                    // screen.
                    override fun onHttpError(code: Int, e: Throwable) {
                        super.onHttpError(code, e)
                        this@PlanEditActivity.finish()
                    }

                    override fun onValue(data: List<PlanOption>) {
                        if (data.isEmpty()) {
                            this@PlanEditActivity.finish()
                            return
                        }
                        initPlanOptions(data)
                    }

                })
    }

    /**
     * Starts from the server's current option, derives its ratio, selects that ratio on the
     * switch, and then builds the wheel. The filtering has to happen before the switch gets its
     * listener, so curPlanOptions exists before any ratio tap arrives.
     */
    private fun initPlanOptions(planOptions: List<PlanOption>) {
        this.originPlanOptions = planOptions

        curStudyOption = findCurrentOption(originPlanOptions)
        val ratio = getRatio(curStudyOption)
        filterPlanOptions(ratio)
        binding.planContainer.ratioSwitch.setRatios(ratio, object: WordRatioView.RatioListener {
            override fun onRatioSelected(ratio: Int) {
                refreshPlanOptions(ratio, false)
                ReciteStatTracker.trackAdjustPlanClick("比例切换")
            }
        })
        refreshPlanOptions(ratio, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Checks the book before bindBookInfo reads its fields.
        if (ObjectUtils.isEmpty(book)) {
            ToastUtils.showShort("单词书参数错误")
            finish()
            return
        }
        bindBookInfo()
        getDialogManager().showProgress(this, "")
        // The user state decides whether this screen applies at all. The plan options are
        // requested only inside this callback, and an invalid state hands off to ReciteNavigator
        // and closes the screen.
        UserState.loadState(state, tiCourse, this) {
            state = it
            if (UserState.isValidState(state)) {
                loadPlanOptions()
                KyAppLogger.logShowByName(tiCourse, "ky.word.adjust.plan")
            } else {
                getDialogManager().dismissProgress()
                ReciteNavigator.routeByState(this, tiCourse, state, book)
                finish()
            }
        }
    }

}
