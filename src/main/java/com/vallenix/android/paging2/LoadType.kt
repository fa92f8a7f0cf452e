/*
 * Marks a paging load as the initial load or a next-page load.
 */
package com.vallenix.android.paging2

enum class LoadType {
    INIT,
    NEXT
}
