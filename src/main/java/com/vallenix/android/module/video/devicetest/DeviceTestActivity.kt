/*
 * Runs a two-step device check, camera first and microphone second, in a pager the user cannot
 * swipe. onCreate builds the pager and then subscribes to the view model's test state, which is
 * what moves the screen between steps. State 0 shows the camera page, and state 1 marks step one
 * as done and shows the microphone page. State 2 shows a toast, sets result 100 and closes the
 * screen. The two @RequestParam messages go into the view model factory, and pressing back asks
 * for confirmation before leaving.
 */
package com.vallenix.android.module.video.devicetest

import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.ViewModelProvider
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.video.databinding.DeviceTestActivityBinding
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route

import unnamed.BaseDialog
import unnamed.ConfirmDialog
import unnamed.DeviceTestPagerAdapter
import unnamed.DeviceTestViewModel
import unnamed.DialogCallbacks
import unnamed.ToastUtils

@Route("/device/test")
public class DeviceTestActivity : BaseActivity() {

    /**
     * Passed, together with microphoneTestFailedMsg, to DeviceTestViewModel.Factory in
     * observeTestState.
     */
    @RequestParam
    private val cameraTestFailedMsg = ""
    private lateinit var binding: DeviceTestActivityBinding
    @RequestParam
    private val microphoneTestFailedMsg = ""

    private fun observeTestState() {
        // The factory's arguments are used only when the activity's store has no instance yet.
        // Later lookups, including those by the pages, get that same instance back.
        val deviceTestViewModel = ViewModelProvider(this, DeviceTestViewModel.Factory(this.cameraTestFailedMsg, this.microphoneTestFailedMsg)).get(DeviceTestViewModel::class.java)
        // Observing with the activity as owner delivers every state change only while the activity
        // is started, and it stops on destroy.
        deviceTestViewModel.testState().observe(this) { onTestStateChanged(this, it) }
    }

    private fun showCameraTab() {
        // While step one is active it shows its number. showMicrophoneTab clears it and shows
        // step1Ok instead.
        this.binding.step1Button.setText("1")
        this.binding.step1Button.setActivated(true)
        this.binding.step2Button.setActivated(false)
        this.binding.step1Text.setTextColor(Color.parseColor("#3C7CFC"))
        this.binding.step2Text.setTextColor(Color.parseColor("#8A9095"))
        this.binding.step1Ok.setVisibility(View.GONE)
        this.binding.stepDivider.setBackgroundColor(Color.parseColor("#DDE0E5"))
        // Because swiping is turned off, these two methods are the only places that change the
        // visible page.
        this.binding.viewPager.setCurrentItem(0)
    }

    public fun showMicrophoneTab() {
        this.binding.step1Button.setText("")
        this.binding.step1Button.setActivated(true)
        this.binding.step2Button.setActivated(true)
        this.binding.step1Text.setTextColor(Color.parseColor("#8A9095"))
        this.binding.step2Text.setTextColor(Color.parseColor("#3C7CFC"))
        this.binding.step1Ok.setVisibility(View.VISIBLE)
        this.binding.stepDivider.setBackgroundColor(Color.parseColor("#3C7CFC"))
        this.binding.viewPager.setCurrentItem(1)
    }

    public override fun onBackPressed() {
        // Back never leaves directly. Only the positive button falls through to the default back
        // handling.
        val builder = ConfirmDialog.Builder(activity)
        builder.setTitle("测试未完成确认退出？")
        builder.setNegativeText("取消")
        builder.setPositiveText("确定")
        // The dialog cannot be dismissed without a choice, so only the two buttons close it.
        builder.setCancelable(false)
        builder.setDialogManager(dialogManager)
        builder.setListener(object : ConfirmDialog.Callbacks, BaseDialog.DialogListener {
            override fun onPositive() {
                // Inside the anonymous listener the labelled super is needed to reach the
                // activity's inherited onBackPressed and not loop back into this override.
                super@DeviceTestActivity.onBackPressed()
            }


            override fun onNegative() {
                // Here `this` is the listener object, not the activity.
                DialogCallbacks.onNegativeClick(this)
            }


            override fun onCancel() {
                DialogCallbacks.onCancel(this)
            }


            override fun onDismiss() {
                DialogCallbacks.onDismiss(this)
            }
        })
        builder.build().show()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DeviceTestActivityBinding.inflate(this.getLayoutInflater())
        setContentView(this.binding.getRoot())
        // With user input off, the test state alone decides the page.
        this.binding.viewPager.setUserInputEnabled(false)
        // Keeps the neighbouring page alive, so the camera page is paused rather than destroyed
        // when step two shows.
        this.binding.viewPager.setOffscreenPageLimit(1)
        this.binding.viewPager.setAdapter(DeviceTestPagerAdapter(activity))
        // Subscribes after the adapter is set, so the first state can already select a page.
        observeTestState()
    }


    companion object {
        // 0: camera step, 1: microphone step, 2: all devices passed
        private fun onTestStateChanged(deviceTestActivity: DeviceTestActivity, num: Int?) {
            // A null value or any value other than 0, 1 or 2 leaves the screen unchanged.
            if (num != null && num == 0) {
                deviceTestActivity.showCameraTab()
            } else if (num != null && num == 1) {
                deviceTestActivity.showMicrophoneTab()
            } else if (num != null && num == 2) {
                ToastUtils.show("音视频设备检测成功")
                // The result code is set before finish so that the caller receives it.
                deviceTestActivity.setResult(100)
                deviceTestActivity.finish()
            }
        }
    }
}
