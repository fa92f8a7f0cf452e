/*
 * Writes the course name and a caller-supplied page name as ky_title into a log event.
 */
package com.vallenix.android.business.kaoyan.common.statistic

import unnamed.LogEventBuilder

class PageNameEventBuilder(private val tiCourse: String, private val pageName: String) : (LogEventBuilder) -> Unit {
    override fun invoke(event: LogEventBuilder) {
        event.put("course_name", tiCourse)
        event.put("ky_title", pageName)
    }

}
