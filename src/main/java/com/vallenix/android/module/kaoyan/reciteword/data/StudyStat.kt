/*
 * Data holder for total and today's study counts and seconds, plus an optional per-date breakdown
 * that may be null.
 */
package com.vallenix.android.module.kaoyan.reciteword.data

import com.vallenix.android.common.data.BaseData

data class StudyStat(
        val totalCnt: Int,
        val todayCnt: Int,
        val totalSecs: Int,
        val todaySecs: Int,
        val details: List<StatDetail>?): BaseData() {

    data class StatDetail(val date: Int, val cnt: Int, val secs: Int): BaseData()
}
