package com.vallenix.android.business.kaoyan.common.statistic

import unnamed.LogEventBuilder
import unnamed.KyPage.TipTarget

/**
 * Page-show event; unlike the click builder the page is non-null, so ky_title always comes from
 * getTitle().
 */
class PageShowEventBuilder(private val tiCourse: String, private val page: TipTarget) : (LogEventBuilder) -> Unit {
    override fun invoke(event: LogEventBuilder) {
        event.put("course_name", tiCourse)
        event.put("ky_title", page.title)
    }

}
