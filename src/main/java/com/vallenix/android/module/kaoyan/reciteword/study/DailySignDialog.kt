/*
 * Shows the once-a-day check-in popup over the study report. It renders the consecutive and total
 * check-in day counts as styled text and offers one action button whose label and behaviour depend
 * on the checked flag. The report activity creates it after fetching the week's sign calendar and
 * passes its reminder state as checked. When checked is true, the button taps the activity's
 * title-bar share text and so reuses the share flow bound there. When false, it opens the reminder
 * settings for the activity's tiCourse. Both paths dismiss the dialog and log a click, and so does
 * a tap elsewhere on the root.
 */
package com.vallenix.android.module.kaoyan.reciteword.study

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.SpanUtils
import com.vallenix.android.app.ui.dialog.DialogManager
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.data.SignCalendar
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordStudyReportSignDialogBinding
import unnamed.BaseDialog
import unnamed.KyAppLogger
import unnamed.ReciteNavigator
import unnamed.ReciteStatTracker
import unnamed.ViewUtilsKt

class DailySignDialog(
        private val calendar: SignCalendar,
        private val checked: Boolean,
        private val activity: WordStudyReportActivity,
        activity1: BaseActivity,
        manager: DialogManager
) : BaseDialog(activity1, manager, null) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val headBinding =
                KaoyanRecitewordStudyReportSignDialogBinding.inflate(LayoutInflater.from(context))
        val rootView = headBinding.root
        setContentView(rootView)

        // Builds a label span, a count span and a day-suffix span, all bold: the count is 22sp in
        // its own color, and the other two are 16sp. For example, continuousSignedDays 5 with
        // label 连续打卡 yields the label, a large 5, then 天.
        fun createSpannableText(first: String, second: String): CharSequence {
            return SpanUtils.with(headBinding.totalDays)
                    .append(first)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setFontSize(16, true)
                    .setForegroundColor(Color.parseColor("#3C464F"))
                    .append(second)
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setFontSize(22, true)
                    .setForegroundColor(Color.parseColor("#FF6717"))
                    .append("  天")
                    .setTypeface(Typeface.DEFAULT_BOLD)
                    .setFontSize(16, true)
                    .setForegroundColor(Color.parseColor("#3C464F"))
                    .create()
        }

        headBinding.continueDays.text = createSpannableText(
                "连续打卡  ",
                calendar.continuousSignedDays.toString()
        )
        headBinding.totalDays.text = createSpannableText(
                "累计打卡  ",
                calendar.totalDays.toString()
        )
        // The button text is also sent as the label of the shown event below, so tracking can tell
        // the two modes apart.
        headBinding.btnText.text = if (checked) {
            "炫耀一下"
        } else {
            "提醒我背单词"
        }
        // The remind prefix appears only in the unchecked mode, alongside the remind-me button
        // text.
        headBinding.remindPrefix.visibility = ViewUtilsKt.INSTANCE.toVisibility(!checked)
        rootView.setOnClickListener {
            onCloseClick()
        }
        val signBtn = headBinding.clickArea
        signBtn.setOnClickListener {
            onActionClick()
        }
        ReciteStatTracker.trackClockWindowShow(
                activity.bookId.toString(),
                headBinding.btnText.text.toString()
        )
    }

    private fun onCloseClick() {
        dismiss()
        KyAppLogger.logClick("ky.word.clock.close")
    }

    private fun onActionClick() {
        if (checked) {
            // Relies on the share listener that the activity sets in bindReport, which runs before
            // it starts the sign-calendar fetch that leads to this dialog.
            activity.binding.titleBar.rightTextView.performClick()
            KyAppLogger.logClick("ky.word.clock.remind")
        } else {
            ReciteNavigator.toRemindSetting(
                    context,
                    activity.tiCourse
            )
            KyAppLogger.logClick("ky.word.clock.share")
        }
        dismiss()
    }
}
