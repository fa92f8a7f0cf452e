/*
 * Activity base that runs ActivityInitHelper setup after the platform onCreate, and passes each
 * new intent to the Sensors Data push auto-track helper.
 */
package com.vallenix.android.souti.server

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import unnamed.ActivityInitHelper

open class ServerSwitchActivity : Activity() {
    /**
     * 页面创建方法
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityInitHelper.init(this)
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }
}
