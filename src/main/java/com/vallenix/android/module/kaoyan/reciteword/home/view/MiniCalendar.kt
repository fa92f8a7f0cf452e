/*
 * Shows a one-week sign-in strip. The view stays hidden until bindData gets exactly seven records.
 * It then shows itself, sends taps on the click area to the callback, and fills a seven-column
 * grid through CalendarAdapter. Each cell shows a weekday label plus either a sign mark, 今 for
 * today, or the day of the month.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.vallenix.android.common.ui.container.FbFrameLayout
import com.vallenix.android.module.kaoyan.reciteword.data.SignCalendar
import com.vallenix.android.module.kaoyan.reciteword.data.SignCalendar.SignRecord
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordHomeMiniCalendarBinding
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordHomeMiniCalendarItemBinding
import unnamed.BaseAdapter
import unnamed.Callback
import unnamed.DateUtils

// 迷你的日历布局
class MiniCalendar: FbFrameLayout {
    private lateinit var binding: KaoyanRecitewordHomeMiniCalendarBinding

    override fun init(context: Context, inflater: LayoutInflater, set: AttributeSet?) {
        super.init(context, inflater, set)
        binding = KaoyanRecitewordHomeMiniCalendarBinding.inflate(inflater, this, true)
        // Hidden by default, so the strip takes no space until valid data is bound.
        binding.root.visibility = View.GONE
        // Seven columns, so the seven records fill exactly one row.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 7, GridLayoutManager.VERTICAL, false)
    }

    fun bindData(data: SignCalendar, clickConsumer: Callback<Unit?>) {
        // Null records, or any count other than seven, leave the view as it was; if it was never
        // bound, it stays hidden.
        if (data.records == null || data.records?.size != 7) return
        binding.root.visibility = View.VISIBLE
        binding.clickArea.setOnClickListener {
            clickConsumer.accept(null)
        }
        // Each call makes a new adapter; withData sets today before adding the items, because bind
        // reads today.
        binding.recyclerView.adapter = CalendarAdapter().withData(data)
    }

    class CalendarAdapter: BaseAdapter<SignRecord, KaoyanRecitewordHomeMiniCalendarItemBinding>(KaoyanRecitewordHomeMiniCalendarItemBinding::class.java) {
        private val weekDays = listOf("一", "二", "三", "四", "五", "六", "日")
        /**
         * Compared to each record's date by plain string equality, so both must be written the
         * same way.
         */
        lateinit var today: String
        override fun bind(binding: KaoyanRecitewordHomeMiniCalendarItemBinding, item: SignRecord) {
            // weekDay is 1-based: 1 maps to index 0, 一, and 7 maps to index 6, 日. Any value
            // outside 1..7 shows a blank label.
            binding.week.text = if (item.weekDay in 1..7) weekDays[item.weekDay - 1] else ""

            val isToday = today == item.date

            // Signed is checked first, so a signed record for today shows the sign mark, not 今.
            if (item.hasSign == SignRecord.SIGNED) {
                binding.sign.visibility = View.VISIBLE
            } else if (isToday) {
                binding.day.visibility = View.VISIBLE
                binding.day.text = "今"
            } else {
                binding.day.visibility = View.VISIBLE
                // Parses the record's date string and shows only its day of month; for example, a
                // date on the 5th shows 5.
                binding.day.text = DateUtils.getDayOfMonth(DateUtils.parseDate(item.date)).toString()
            }
        }

        fun withData(data: SignCalendar): CalendarAdapter {
            this.today = data.today
            this.replaceItems(data.records)
            return this
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)
}
