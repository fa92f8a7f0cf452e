/*
 * Shows a study calendar screen with a month calendar of signed days, the current plan's end date,
 * and study statistics that can be shared as an image. onCreate builds the views, shows a progress
 * dialog and loads the user state; loadPageData then fetches this month's sign calendar and the
 * study stats together. It stores both in pageData and fills the calendar and stat sections. Each
 * later month shown is fetched once by loadMonthData and cached in pageData. Sharing asks for
 * storage permission, switches the share header and footer, captures the content view to a JPEG
 * and opens the share dialog.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.calendar

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.R
import com.vallenix.android.module.kaoyan.reciteword.data.SignCalendar
import com.vallenix.android.module.kaoyan.reciteword.data.StudyStat
import com.vallenix.android.module.kaoyan.reciteword.data.UserState
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordCalendarActivityBinding
import com.vallenix.android.module.share.ShareDialog
import com.vallenix.android.module.share.ShareInfo
import com.vallenix.android.module.share.utils.ShareHelper
import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseObserver
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.ui.haibin.calendarview.Calendar
import com.vallenix.android.ui.tablayout.TabLayout
import com.vallenix.android.viewbinding.ViewBinding
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit
import unnamed.AccountManager
import unnamed.AndroidSchedulers
import com.blankj.utilcode.util.TimeUtils
import unnamed.DensityUtils
import unnamed.KyAppLogger
import unnamed.ApiObservable
import unnamed.PermissionRequester
import unnamed.ReciteApiFactory
import unnamed.ReciteNavigator
import unnamed.ReciteStatTracker
import unnamed.Schedulers
import unnamed.StatOverviewAdapter
import unnamed.StatusBarUtils
import unnamed.TitleScrollHelper
import unnamed.AvatarSource
import unnamed.ViewUtilsKt

@Route("/{tiCourse}/reciteword/calendar")
class WordCalendarActivity : BaseActivity() {

    @ViewBinding
    lateinit var binding: KaoyanRecitewordCalendarActivityBinding

    @PathVariable
    private lateinit var tiCourse: String

    /**
     * Starts at 0 and is replaced by the value UserState.loadState delivers. refreshStatPart turns
     * it into the plan / no-plan choice, and it is forwarded to plan settings.
     */
    @RequestParam
    private var state = 0

    /**
     * Computed once when the activity is created, in yyyyMM form, e.g. "202401". It is the
     * signRecords key for the first page load and is shown through formatMonth as "2024.01".
     */
    private val currentMonth =
        TimeUtils.getNowString(SimpleDateFormat("yyyyMM", Locale.CHINA))

    /**
     * Assigned only in loadPageData's onData. markSignDays, loadMonthData and refreshStatPart all
     * read it, so none of them may run before that first load succeeds.
     */
    private lateinit var pageData: PageData

    /**
     * signRecords caches each fetched month under its yyyyMM key. signScheme gathers the signed
     * days of every loaded month, keyed by the day's toString, so marking the same day again
     * overwrites rather than duplicates.
     */
    data class PageData(
        val signRecords: MutableMap<String, SignCalendar> = mutableMapOf(),
        val signScheme: MutableMap<String, Calendar> = mutableMapOf(),
        val studyStat: StudyStat,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        /**
         * Dismissed in loadPageData's onFinish, whether the load succeeds or fails.
         */
        dialogManager.showProgress(self, "")
        /**
         * The delivered state is stored before loadPageData runs, so refreshStatPart reads the
         * loaded value rather than the request parameter.
         */
        UserState.loadState(state, tiCourse, self) { state ->
            this.state = state
            loadPageData()
        }
    }

    private fun initView() {
        StatusBarUtils.setTransparentStatusBar(window)
        // The callback switches the title bar between dark and white icons and text, and fades
        // topBar with the scroll position reported by the helper.
        val titleScrollHelper = TitleScrollHelper(0f, object : TitleScrollHelper.Callback {
            override fun onThemeChanged(isDark: Boolean) {
                binding.titleBar.apply {
                    setTitleTextColor(if (isDark) R.color.fb_black else R.color.fb_white)
                    rightTextView.setTextColor(Color.parseColor(if (isDark) "#636E92" else "#FFFFFF"))
                    setLeftImage(if (isDark) R.drawable.title_bar_back else R.drawable.title_bar_back_white)
                    setRightImage(if (isDark) R.drawable.kaoyan_share_icon_gray else R.drawable.kaoyan_share_icon_white)
                }
            }

            override fun onAlphaChanged(alpha: Float) {
                binding.topBar.alpha = alpha
            }
        })
        titleScrollHelper.attach(DensityUtils.dp2px(40f), binding.scrollView)
        binding.apply {
            titleBar.titleView.typeface = Typeface.DEFAULT_BOLD
            (titleBar.rightImageView.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                lp.rightMargin = -DensityUtils.dp2px(3f)
                titleBar.rightImageView.layoutParams = lp
            }
            titleBar.rightTextView.setOnClickListener {
                requestShare()
            }

            topSharePart.apply {
                nickName.text = AccountManager.getInstance().getNickName()
                // The avatar URL is resolved on the io scheduler, and the image is loaded on the
                // main thread because it touches a view.
                AvatarSource.loadAvatarUrl(false).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseObserver<String>(self) {
                    override fun onData(t: String) {
                        ViewUtilsKt.loadImage(avatar, t, DensityUtils.dp2px(13f))
                    }
                })
            }
        }
    }

    private fun requestShare() {
        // Drives the top and bottom share parts through two different visibility helpers. It is
        // called with true before capturing and with false once the dialog is shown, so the
        // sharing layout is only on screen for the capture.
        val updateVisibility = { visible: Boolean ->
            binding.topSharePart.root.visibility = ViewUtilsKt.INSTANCE.toInvisibleVisibility(visible)
            binding.bottomSharePart.root.visibility = ViewUtilsKt.INSTANCE.toVisibility(visible)
            Unit
        }
        val shareShot = Runnable {
            KyAppLogger.logClick("ky.word.calendar.share")
            updateVisibility(true)
            // The 400ms delay gives the visibility change time to be laid out before
            // binding.content is drawn into a bitmap.
            ApiObservable.just("")
                .delay(400, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<String>() {
                    override fun onData(t: String) {
                        // Uses a fixed name in the app's own Downloads directory, so each share
                        // overwrites the previous image.
                        val file = File(
                            getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                            "青木考研背单词日历数据分享.jpg"
                        )
                        val bitmap = ViewUtilsKt.captureBitmap(binding.content)
                        ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
                        ShareDialog(
                            self,
                            dialogManager,
                            { shareChannelId ->
                                val shareInfo = ShareInfo()
                                shareInfo.imageUrl = file.absolutePath
                                ShareHelper.wrapShareInfo(shareInfo, shareChannelId)
                            },
                            intArrayOf(0, 1, 2, 3)
                        ).show()
                        updateVisibility.invoke(false)
                    }
                })
        }
        // The capture and share run only when the permission is granted; a refusal only shows a
        // toast.
        PermissionRequester.withContext(this).apply {
            addPermissionNames(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            start {
                if (it) {
                    shareShot.run()
                } else {
                    ToastUtils.showShort("请允许权限申请")
                }
            }
        }
    }

    /**
     * "202401" becomes "2024.01". Any string that is not exactly 6 characters long becomes "".
     */
    private fun String.formatMonth(): String {
        return if (length == 6) StringBuilder(this).insert(4, ".")
            .toString() else ""
    }

    private fun loadPageData() {
        val api = ReciteApiFactory.create(tiCourse)
        // zip emits only after both requests succeed; a failure in either goes to onHttpError.
        // Storing this month under currentMonth means loadMonthData never fetches it again.
        ApiObservable.zip(
            api.getMonthSignCalendar(currentMonth),
            api.studyStat
        ) { signCalendar: BaseRsp<SignCalendar>, studyStat: BaseRsp<StudyStat> ->
            PageData(studyStat = studyStat.data).also {
                it.signRecords[currentMonth] = signCalendar.data
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<PageData>(self) {
                override fun onFinish() {
                    super.onFinish()
                    dialogManager.dismiss()
                }

                // The screen closes because it has no pageData to render.
                override fun onHttpError(requestId: Int, throwable: Throwable?) {
                    super.onHttpError(requestId, throwable)
                    ToastUtils.showShort("")
                    finish()
                }

                override fun onData(data: PageData) {
                    pageData = data
                    // Signed days are marked first; refreshStatPart then fills the labels and
                    // wires the listeners.
                    pageData.signRecords[currentMonth]?.let(::markSignDays)
                    refreshStatPart()
                }
            })
    }

    private fun loadMonthData(month: String) {
        // A cached month returns with no request and no re-marking, because its days are already
        // in signScheme.
        pageData.signRecords[month]?.let { return }
        dialogManager.showProgress(self, "")
        ReciteApiFactory.create(tiCourse)
            .getMonthSignCalendar(month)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseRspObserver<SignCalendar>(self) {
                override fun onFinish() {
                    super.onFinish()
                    dialogManager.dismiss()
                }

                override fun onHttpError(requestId: Int, throwable: Throwable?) {
                    super.onHttpError(requestId, throwable)
                    // Nothing is cached on failure, so showing that month again retries the
                    // request.
                    ToastUtils.showShort("签到数据加载失败")
                }

                override fun onValue(value: SignCalendar) {
                    // The month is cached before marking, so later visits to it take the early
                    // return above.
                    pageData.signRecords[month] = value
                    markSignDays(value)
                }
            })
    }

    private fun markSignDays(signCalendar: SignCalendar) {
        // When records is null, nothing is marked and setSchemeDate is not called.
        signCalendar.records?.let { records ->
            records.forEach {
                if (it.hasSign == SignCalendar.SignRecord.SIGNED) {
                    Calendar().also { day ->
                        day.scheme = "已签到"
                        // The slices expect a yyyy-MM-dd date: "2024-01-15" gives year 2024, month
                        // 1, day 15. A date shorter than 10 characters throws here.
                        day.setYear(it.date.substring(0, 4).toInt())
                        day.setMonth(it.date.substring(5, 7).toInt())
                        day.setDay(it.date.substring(8, 10).toInt())
                        pageData.signScheme[day.toString()] = day
                    }
                }
            }
            // Passes the whole accumulated map, so days marked in earlier months stay marked.
            binding.calendarPart.calendar.setSchemeDate(pageData.signScheme)
        }
    }

    private fun refreshStatPart() {
        // Decides between the plan layout and the no-plan layout for both the calendar section and
        // the stat section.
        val isOnRecitingPlan = UserState.isValidState(state)
        binding.calendarPart.apply {
            val selectCalendar = pageData.signRecords[currentMonth]
            selectedMonth.text = currentMonth.formatMonth()
            continueSignDays.text = "${selectCalendar?.continuousSignedDays}天"
            signDays.text = "${selectCalendar?.totalDays}天"
            preMonth.setOnClickListener {
                calendar.scrollToPre(true)
            }

            nextMonth.setOnClickListener {
                calendar.scrollToNext(true)
            }
            tips.visibility = ViewUtilsKt.INSTANCE.toVisibility(isOnRecitingPlan.not())
            editPlan.visibility = ViewUtilsKt.INSTANCE.toVisibility(isOnRecitingPlan.not())
            // Opening plan settings also finishes this screen, so it is rebuilt from scratch when
            // next opened.
            editPlan.setOnClickListener {
                ReciteNavigator.openPlanSetting(self, tiCourse, state)
                finish()
            }
            // With a plan, this shows the plan label and the current month record's endDate.
            // Without one, it shows an empty label and the no-plan text.
            planTitle.text =
                "%s预计完成时间: %s".format(if (isOnRecitingPlan) "在学词书" else "", if (isOnRecitingPlan) selectCalendar?.endDate else "暂无学习计划")
            // Centers the title only when a plan exists; otherwise the layout's own bias is kept.
            if (isOnRecitingPlan) {
                planTitle.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    horizontalBias = 0.5f
                }
            }
            calendar.setOnMonthChangeListener { year, month ->
                KyAppLogger.logClick("ky.word.calendar.change")
                // Month key in yyyyMM form, e.g. 202401
                val monthStr = (year * 100 + month).toString()
                selectedMonth.text = monthStr.formatMonth()
                // Updates the label immediately, even when the month's data is cached or its
                // request later fails.
                loadMonthData(monthStr)
            }
        }
        binding.statPart.apply {
            // Shows the overview stats in two columns built from studyStat.
            overviewRecyclerView.layoutManager = GridLayoutManager(self, 2, GridLayoutManager.VERTICAL, false)
            overviewRecyclerView.adapter = StatOverviewAdapter().bind(pageData.studyStat)
            statNoPlanContainer.visibility = ViewUtilsKt.INSTANCE.toVisibility(isOnRecitingPlan.not())
            toPlanSetting.setOnClickListener {
                ReciteNavigator.openPlanSetting(self, tiCourse, state)
                finish()
            }
            val stringArray = listOf("单词量(词)", "学习时长(分钟)")
            // The first tab is added as selected. The listener is attached afterwards, so this
            // initial selection never reaches it.
            stringArray.forEachIndexed { index, s ->
                val tab = tabLayout.newTab()
                tab.setText(s)
                tabLayout.addTab(tab, index, index == 0)
            }
            // Takes the plan flag at construction; showNumber is then toggled by the selected tab.
            val adapter = StatChartAdapter(isOnRecitingPlan)
            statRecyclerView.layoutManager = LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false)
            statRecyclerView.adapter = adapter
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Tab 0 is word count and any other tab is study time; a null tab is treated
                    // as study time.
                    adapter.showNumber = tab != null && tab.position == 0
                    wordHint.visibility = ViewUtilsKt.INSTANCE.toVisibility(tab != null && tab.position == 0)
                    KyAppLogger.logShowByName(
                        tiCourse,
                        if (tab != null && tab.position == 0) "ky.word.calendar.number" else "ky.word.calendar.time"
                    )
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })
            // Logged by hand because the initial word-count tab selection happened before the
            // listener existed.
            KyAppLogger.logShowByName(tiCourse, "ky.word.calendar.number")
            adapter.setDetails(pageData.studyStat.details)
            // Scrolls to the last item so the chart opens on its most recent entry.
            statRecyclerView.scrollToPosition(adapter.itemCount - 1)
            ReciteStatTracker.trackCalendarShow(isOnRecitingPlan)
        }
    }
}
