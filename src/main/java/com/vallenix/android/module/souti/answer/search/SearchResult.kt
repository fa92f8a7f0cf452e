/*
 * Carries a search query with its matching online lessons and textbooks; both lists default to
 * empty.
 */
package com.vallenix.android.module.souti.answer.search

import com.vallenix.android.common.data.BaseData
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson
import com.vallenix.android.module.souti.answer.basedata.Textbook

import unnamed.Lists
import unnamed.StringUtils

data class SearchResult(
    var searchContent: String = "",
    val onlineLessonList: List<OnlineLesson> = Lists.emptyList(),
    val textbookList: List<Textbook> = Lists.emptyList()
) : BaseData() {
    /**
     * searchContent is a var, so this result can change after construction.
     */
    fun isSearch() = StringUtils.isNotEmpty(searchContent)
}
