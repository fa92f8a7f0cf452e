/*
 * Tags a log event with only the element_content value given at construction.
 */
package com.vallenix.android.business.kaoyan.common.statistic

import unnamed.LogEventBuilder

class ElementContentEventBuilder(private val elementContent: String) : (LogEventBuilder) -> Unit {
    override fun invoke(event: LogEventBuilder) {
        event.put("element_content", elementContent)
    }

}
