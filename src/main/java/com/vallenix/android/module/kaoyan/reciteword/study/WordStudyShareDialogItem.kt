/*
 * Wraps a share callback so that each share start, after the delegate's own start handling, also
 * logs click event 70010127.
 */
package com.vallenix.android.module.kaoyan.reciteword.study

import com.vallenix.android.module.share.ShareInfo
import unnamed.ClickLogger
import unnamed.ShareChannel
import unnamed.ShareListenerAdapter

class WordStudyShareDialogItem(callback: ShareChannel.ShareCallback) : ShareListenerAdapter(callback) {
    override fun onStart(shareInfo: ShareInfo) {
        super.onStart(shareInfo)
        ClickLogger.log(70010127L)
    }
}
