/*
 * Binds one chart column per StatDetail. The bar's height is the column's full height scaled by
 * the day's value over the largest value among all items. Setting showNumber rebinds every column,
 * because both the values and their shared maximum switch between counts and minutes.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.calendar

import android.graphics.Color
import com.vallenix.android.module.kaoyan.reciteword.data.StudyStat
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordCalendarStatStatItemBinding
import unnamed.BaseAdapter
import unnamed.DurationFormatter

/**
 * The calendar's chart: one column a day, the day's words (showNumber) or minutes against the most
 * of any day shown. Without a reciting plan the columns are grey.
 */
class StatChartAdapter(private val onPlan: Boolean) :
    BaseAdapter<StudyStat.StatDetail, KaoyanRecitewordCalendarStatStatItemBinding>(KaoyanRecitewordCalendarStatStatItemBinding::class.java) {

    var showNumber = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setDetails(details: List<StudyStat.StatDetail>?) {
        replaceItems(details)
    }

    private fun valueOf(detail: StudyStat.StatDetail): Int =
        if (showNumber) detail.cnt else DurationFormatter.toMinutes(detail.secs, true)

    override fun bind(binding: KaoyanRecitewordCalendarStatStatItemBinding, item: StudyStat.StatDetail) {
        val value = valueOf(item)
        // The maximum is recomputed over all items on each bind and floored at 1, so an empty or
        // all-zero set never divides by zero.
        val max = items.maxOfOrNull { valueOf(it) }?.coerceAtLeast(1) ?: 1
        binding.valueHint.text = value.toString()
        // 20261211 is shown as 12.11.
        binding.date.text = "%02d.%02d".format(item.date / 100 % 100, item.date % 100)
        val full = binding.maxValue.layoutParams.height
        binding.currValue.layoutParams = binding.currValue.layoutParams.also {
            // Integer math: with a full height of 200 px, value 3 and max 12, the bar is 200*3/12
            // = 50 px, and the busiest day fills the whole height.
            it.height = full * value / max
        }
        binding.currValue.setBackgroundColor(Color.parseColor(if (onPlan) "#3C7CFC" else "#C5CBDA"))
    }
}
