/*
 * Lets the user pick a daily study plan for a word book that has no plan yet. onCreate checks the
 * book parameter, sets up the collapsing title, then requests plan options and reciting users
 * together; the users fill the avatar strip and the options go to initPlanOptions. Options are
 * grouped by review-to-new ratio: originPlanOptions holds every option, curPlanOptions the group
 * for the chosen ratio, and curStudyOption the selected entry, which wheel positions index into
 * curPlanOptions. initPlanOptions must run before any ratio or wheel callback, since those read
 * the lateinit fields. submitPlan sends the selected counts and, on success, opens the recite home
 * and closes.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.plan

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.R
import com.vallenix.android.module.kaoyan.reciteword.data.PlanOption
import com.vallenix.android.module.kaoyan.reciteword.data.WordBooksSummary
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordBookAvatarItemBinding
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordPlanNoneActivityBinding
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.ApiObservable
import unnamed.AvatarAdapter
import unnamed.BaseAdapter
import unnamed.BooleanPreferenceStore
import unnamed.ClickLogger
import unnamed.DensityUtils
import unnamed.DurationFormatter
import unnamed.LayoutUtils2
import unnamed.MainScheduler
import com.blankj.utilcode.util.ObjectUtils as ObjectChecks
import unnamed.PagerSnapper
import unnamed.ReciteApiFactory
import unnamed.ReciteNavigator
import unnamed.ReciteStatTracker
import unnamed.ReciteUsers
import unnamed.ReciteWordApi
import unnamed.ReciteWordDialogs
import unnamed.RxSchedulers
import unnamed.StatusBarUtils
import unnamed.TitleScrollHelper
import unnamed.UserKeys
import unnamed.ViewUtilsKt

@Route("/{tiCourse}/reciteword/plan/no_plan")
class PlanNoneActivity : BaseActivity() {

    /**
     * Taken from the route path; it chooses the API service for both the option request and the
     * plan submission.
     */
    @PathVariable
    private lateinit var tiCourse: String

    /**
     * onCreate closes the screen if this is empty, before anything else reads it.
     */
    @RequestParam
    private lateinit var book: WordBooksSummary

    @ViewBinding
    private lateinit var binding: KaoyanRecitewordPlanNoneActivityBinding

    // 服务端返回的全量学习计划
    private lateinit var originPlanOptions: List<PlanOption>

    // 由全量学习计划按新词复习词比例筛选出的计划
    private lateinit var curPlanOptions: MutableList<PlanOption>

    // 当前选中的学习计划
    private lateinit var curStudyOption: PlanOption

    /**
     * Sets up the transparent status bar, the collapse-driven title animation and the three click
     * listeners that exist before any data loads.
     */
    private fun initToolbar() {
        StatusBarUtils.setTransparent(window)

        val helper = TitleScrollHelper(0.5f, object : TitleScrollHelper.Listener {
            override fun onExpanded() {
                binding.titleBar.setLeftIcon(R.drawable.title_bar_back)
            }

            // Worked numbers: at fraction 0 the mask is transparent, the divider is opaque, biases
            // are 0 and 0.5 and text is 16; at fraction 1 the mask is opaque, the divider is
            // hidden, biases are 0.5 and 0.75 and text is 17.
            override fun onScroll(fraction: Float) {
                binding.alphaMask.alpha = fraction
                binding.divider.alpha = 1 - fraction
                val layoutParams = binding.title.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.horizontalBias = fraction * 0.5f
                layoutParams.verticalBias = 0.25f * fraction + 0.5f
                binding.title.layoutParams = layoutParams
                binding.title.textSize = 16 + 1 * fraction
            }

            override fun onCollapsed() {
                binding.titleBar.setLeftIcon(R.drawable.title_bar_back_white)
            }
        })
        helper.attachTo(binding.collapseToolbar, binding.appBar)
        LayoutUtils2.scheduleHeightSync(binding.collapseToolbar, binding.alphaMask)

        binding.title.text = "设定适合自己的计划"
        binding.titlePrefix.visibility = ViewUtilsKt.INSTANCE.toVisibility(true)

        binding.changeBook.setOnClickListener { onChangeBookClicked(it) }
        binding.planContainer.bookRatioTitle.setOnClickListener { onHelpClicked(it) }
        binding.jumpPlan.setOnClickListener { onPostponeClicked(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The return is needed because finish() does not stop this method, so the toolbar and the
        // request would otherwise still start with a bad book.
        if (ObjectChecks.isEmpty(book)) {
            ToastUtils.showShort("单词书参数错误")
            finish()
            return
        }
        initToolbar()
        loadPlanData()

        ReciteStatTracker.trackFirstShow("设置计划")
        ClickLogger.logEvent(70010100)
    }

    /**
     * The layout manager uses reverse layout, so avatars are placed from the right edge, and each
     * decoration pulls an item 12dp left so that neighbours overlap.
     */
    private fun showBookAvatars(xl: ReciteUsers) {
        val recyclerView = binding.avatars
        recyclerView.layoutManager = LinearLayoutManager(self, RecyclerView.HORIZONTAL, true)
        val adapter: BaseAdapter<String, KaoyanRecitewordBookAvatarItemBinding> = AvatarAdapter()
        adapter.replaceItems(xl.avatars)
        binding.avatars.adapter = adapter
        binding.avatars.addItemDecoration(LeftOffsetDecoration())
        PagerSnapper().attachToRecyclerView(binding.avatars)

        // Shows the reciting-user count, formatted with a unit, under the avatars.
        binding.studyCnt.text = "等${ViewUtilsKt.formatCountWithUnit(xl.count, true, true)}在背"
        recyclerView.startAutoScroll()
    }

    /**
     * Stops the auto scroll that showBookAvatars started before the activity is torn down.
     */
    override fun onDestroy() {
        binding.avatars.stopAutoScroll()
        super.onDestroy()
    }

    /**
     * The order matters: originPlanOptions must be set before filtering. The starting ratio comes
     * from the current option; for example 20 new and 60 review words per day give ratio 3.
     */
    private fun initPlanOptions(p: List<PlanOption>) {
        originPlanOptions = p
        curStudyOption = findCurrentOption(p)

        val k2 = getReviewRatio(curStudyOption)
        filterPlanOptionsByRatio(k2)

        binding.startPlan.setOnClickListener { onStartNowClicked(it) }
        binding.planContainer.ratioSwitch.setRatios(k2, object : WordRatioView.RatioListener {
            override fun onRatioSelected(ratio: Int) {
                selectRatio(ratio, false)

                ReciteStatTracker.trackFirstClickPlan(book.wordbookId.toString(), "比例切换")
                ClickLogger.logEvent(70010102)
            }
        })

        // refresh = true makes the wheel fill even though the ratio equals the current option's
        // ratio, which would otherwise trigger the early return.
        selectRatio(k2, refresh = true)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun selectRatio(ratio: Int, refresh: Boolean) {
        // A user tap on the ratio already shown does nothing.
        if (!refresh && getReviewRatio(curStudyOption) == ratio) {
            return
        }

        filterPlanOptionsByRatio(ratio)
        // If the current plan is not in this ratio group, the first option of the group is
        // selected instead.
        curStudyOption = findCurrentOption(curPlanOptions)
        binding.planContainer.finishDay.text = "预计完成时间: ${curStudyOption.endDate}"

        val titles = arrayListOf<String>()
        val subtitles = arrayListOf<String>()
        // This builds the same list as curPlanOptions, in the same order, so a wheel position maps
        // directly to curPlanOptions[index]. Both filters must stay identical.
        val filtered = originPlanOptions.filter { getReviewRatio(it) == ratio }

        // Defaults to 0, which matches findCurrentOption falling back to list[0].
        var selectedIndex = 0
        filtered.forEach {
            // For example, 20 new words, 40 review words and secs converted to minutes give one
            // title row; the subtitle is the remaining day count.
            titles += "新词%d 复习词%d(预计%d分钟)".format(
                it.eachDayWordCnt,
                it.eachDayReviewWordCnt,
                DurationFormatter.toMinutes(it.secs, true)
            )
            subtitles += it.surplusDay.toString()
            if (it.isCurrentOption) {
                selectedIndex = titles.lastIndex
            }
        }

        binding.planContainer.doubleWheelView.setData(
            titles,
            subtitles,
            selectedIndex,
            { _, event -> onRecyclerTouch(event) },
            { index: Int -> onPlanOptionSelected(index) }
        )
    }

    /**
     * index is a wheel position and points into curPlanOptions, which selectRatio rebuilt for the
     * ratio shown.
     */
    private fun onPlanOptionSelected(index: Int) {
        curStudyOption = curPlanOptions[index]
        binding.planContainer.finishDay.text = "预计完成时间: ${curStudyOption.endDate}"
        ReciteStatTracker.trackFirstClickPlan(book.wordbookId.toString(), "任务量切换")
    }

    /**
     * zip waits for both responses. The combiner posts the avatar update to the UI thread because
     * it runs off the main thread, then passes the plan response on, so the observer receives only
     * the option list.
     */
    private fun loadPlanData() {
        val service: ReciteWordApi = ReciteApiFactory.create(tiCourse)
        ApiObservable.zip(
            service.getPlanOptions(book.wordbookId),
            service.recitingUsers
        ) { planOptions: BaseRsp<List<PlanOption>>, users: BaseRsp<ReciteUsers> ->
            planOptions.apply {
                runOnUiThread { showBookAvatars(users.data) }
            }
        }
            .subscribeOn(RxSchedulers.newThread())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BaseRspObserver<List<PlanOption>>(this@PlanNoneActivity) {
                override fun onValue(p: List<PlanOption>) {
                    // An empty option list closes the screen, because findCurrentOption needs at
                    // least one entry.
                    if (p.isEmpty()) {
                        finish()
                        return
                    }
                    initPlanOptions(p)
                }

                // An HTTP failure closes the screen too, because the page cannot work without
                // options.
                override fun onHttpError(code: Int, e: Throwable) {
                    super.onHttpError(code, e)
                    finish()
                }

                override fun onStart() {
                    super.onStart()
                    dialogManager.dismissLoading()
                }
            })
    }

    /**
     * Shows loading and sends the selected option's daily new and review counts. A true result
     * opens the home screen and closes this one; a false result only shows a toast and leaves the
     * user here to try again.
     */
    private fun submitPlan() {
        dialogManager.showLoading(this, null)

        val service: ReciteWordApi = ReciteApiFactory.create(tiCourse)
        service.changePlan(book.wordbookId, curStudyOption.eachDayWordCnt, curStudyOption.eachDayReviewWordCnt)
            .subscribeOn(RxSchedulers.newThread())
            .observeOn(MainScheduler.mainThread())
            .subscribe(object : BaseRspObserver<Boolean>(this@PlanNoneActivity) {
                override fun onHttpError(code: Int, e: Throwable) {
                    super.onHttpError(code, e)
                    ToastUtils.showShort(R.string.network_error)
                }

                override fun onValue(value: Boolean) {
                    if (value) {
                        ToastUtils.showShort("设置成功")

                        ReciteNavigator.openReciteHome(tiCourse)
                        ClickLogger.logEvent(70010103)

                        finish()
                    } else {
                        ToastUtils.showShort("操作失败")
                    }
                }

                override fun onStart() {
                    super.onStart()
                    dialogManager.dismissLoading()
                }
            })
    }

    /**
     * The negative left offset draws each avatar 12dp over its neighbour.
     */
    class LeftOffsetDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = -DensityUtils.dp2px(12f)
        }
    }

    // 让外层滚动容器与选项列表的触摸共存
    private fun onRecyclerTouch(event: MotionEvent): Boolean {
        // While the finger is down or moving, the outer scroll view may not intercept, so vertical
        // drags reach the wheel; ACTION_UP releases it. Returning false lets the wheel still
        // handle the event.
        binding.scrollView.requestDisallowInterceptTouchEvent(event.action != MotionEvent.ACTION_UP)
        return false
    }

    private fun getReviewRatio(option: PlanOption): Int {
        // Integer division: 20 new and 50 review words give 2, because the remainder is dropped.
        // eachDayWordCnt must be non-zero.
        return option.eachDayReviewWordCnt / option.eachDayWordCnt
    }

    private fun filterPlanOptionsByRatio(ratio: Int) {
        // A new list is built on each call, so curPlanOptions never shares storage with
        // originPlanOptions.
        curPlanOptions = arrayListOf()
        originPlanOptions
            .filter { getReviewRatio(it) == ratio }
            .forEach { curPlanOptions.add(it) }
    }

    private fun findCurrentOption(list: List<PlanOption>): PlanOption {
        // The first flagged option wins; with none flagged, list[0] is returned, so the list must
        // not be empty.
        return list.find { it.isCurrentOption } ?: list[0]
    }

    private fun markGuideSeen() {
        // Stores a per-user flag in the reciteword store. The start and postpone paths set it, but
        // changing the book does not.
        BooleanPreferenceStore.put("module.reciteword", UserKeys.withUserId("reciteword.home.plan.guide"), true)
    }

    private fun onStartNowClicked(view: View) {
        markGuideSeen()
        ReciteStatTracker.trackFirstClickPlan(book.wordbookId.toString(), "立即开启")
        submitPlan()
    }

    /**
     * Goes to the recite home without submitting any plan.
     */
    private fun onPostponeClicked(view: View) {
        markGuideSeen()
        ReciteStatTracker.trackFirstClickPlan(book.wordbookId.toString(), "稍后设置")
        ReciteNavigator.openReciteHome(tiCourse)
        finish()
    }

    /**
     * Opens the book chooser and closes this screen, so a new book starts from a fresh instance.
     */
    private fun onChangeBookClicked(view: View) {
        ReciteNavigator.openChangeBook(context = self, tiCourse = tiCourse, extraFrom = -1)
        ReciteStatTracker.trackFirstClickPlan(book.wordbookId.toString(), "换书")
        finish()
    }

    /**
     * Shows an HTML explanation of the 1:1, 1:2 and 1:3 ratios that the ratio switch offers.
     */
    private fun onHelpClicked(view: View) {
        ReciteWordDialogs.showRatioExplanationDialog(
            this,
            dialogManager,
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
            """,
        )

        ReciteStatTracker.trackFirstClickPlan(book.wordbookId.toString(), "问号")
        ClickLogger.logEvent(70010113)
    }
}
