/*
 * Adapts ShareDialog for the word study report: it forwards its arguments unchanged and wraps each
 * per-type share callback.
 */
package com.vallenix.android.module.kaoyan.reciteword.study

import com.vallenix.android.app.ui.dialog.DialogManager
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.share.ShareDialog
import unnamed.ArticlePredicate
import unnamed.ShareChannel

class WordStudyShareDialog(
        activity: BaseActivity,
        dialogManager: DialogManager,
        shareParams: ArticlePredicate<Int, ShareChannel.ShareHost>,
        shareTypes: IntArray
) : ShareDialog(
        activity,
        dialogManager,
        shareParams,
        shareTypes
) {

    /**
     * Keeps the base callback inside WordStudyShareDialogItem, which adds a click log when a share
     * starts.
     */
    override fun createShareCallback(shareType: Int): ShareChannel.ShareCallback {
        val callback = super.createShareCallback(shareType)
        return WordStudyShareDialogItem(callback)
    }
}
