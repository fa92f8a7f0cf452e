/*
 * Entry activity for the word-reciting home route. Users who need login are sent to login.
 * Otherwise a progress dialog shows while UserState resolves the plan state, and then either the
 * plan screen or the home screen opens. The activity finishes itself in each of these branches.
 */
package com.vallenix.android.module.kaoyan.reciteword.home

import android.os.Bundle

import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.data.UserState
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route

import unnamed.AccountManager
import unnamed.BooleanPreferenceStore
import unnamed.LoginHelper
import unnamed.ReciteNavigator
import unnamed.StatusBarUtils
import unnamed.UserKeys

@Route("/{tiCourse}/reciteword/home")
class WordHomeRouteActivity: BaseActivity() {
    @PathVariable
    lateinit var tiCourse: String

    @RequestParam
    var state: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparent(window)
        // Finishing alone does not stop the rest of onCreate, so return right after it.
        if (AccountManager.getInstance().needLogin()) {
            LoginHelper.toLogin(this, false)
            finish()
            return
        }
        dialogManager.showProgress(this, "")
        // If state arrived as a nonzero request param, handleState runs immediately, before
        // loadState returns.
        UserState.loadState(state, tiCourse, this) {
            handleState(it)
        }
    }

    private fun handleState(state: Int) {
        // The resolved value overwrites the field, e.g. 0 from the request becomes 0 or -1.
        this.state = state
        dialogManager.dismissProgress()
        // The guide flag is stored per user and reads false when unset.
        val showedPlanGuide = BooleanPreferenceStore.get("module.reciteword", UserKeys.withUserId("reciteword.home.plan.guide"), false)
        // The plan screen opens only for state -1 with the flag false; state -1 with the flag true
        // still goes home.
        if (!UserState.isValidState(state) && !showedPlanGuide) {
            ReciteNavigator.openPlan(activity, tiCourse, state)
            finish()
            return;
        }
        ReciteNavigator.openHome(tiCourse)
        finish()
    }

    override fun getStatusBarColor(): Int {
        return android.R.color.transparent
    }
}
