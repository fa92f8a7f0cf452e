/*
 * Matches listeners whose runtime class is exactly the given class, so subclasses don't match.
 */
package com.vallenix.android.common.screen

import unnamed.ConfigChangeListener

class ConfigChangeListenerClassFilter(private val clazz: Class<*>) : (ConfigChangeListener) -> Boolean {

    override fun invoke(listener: ConfigChangeListener): Boolean = listener.javaClass == clazz
}
