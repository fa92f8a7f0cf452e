/*
 * Builds analytics callbacks that add the course name, optional page title and clicked element
 * text to a LogEventBuilder.
 */
package com.vallenix.android.business.kaoyan.common.statistic

import unnamed.LogEventBuilder
import unnamed.KyPage.TipTarget

class ElementClickEventBuilder(
        private val tiCourse: String,
        private val page: TipTarget?,
        private val elementContent: String
) : (LogEventBuilder) -> Unit {
    override fun invoke(event: LogEventBuilder) {
        event.put("course_name", tiCourse)
        // A null page still writes the ky_title key, with a null value.
        event.put("ky_title", page?.title)
        event.put("element_content", elementContent)
    }

}
