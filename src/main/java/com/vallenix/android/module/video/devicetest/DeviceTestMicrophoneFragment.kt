/*
 * Runs a microphone check: each time record-audio permission is asked for and granted, it creates
 * a live engine, enters a test room described by a locally built ticket, starts the engine's mic
 * test and polls its input level every 100 ms into the volume view. The engine, the polling timer
 * and the micTesting flag form the shared test state. stopMicTest tears all three down, and it
 * runs on pause, on destroy and when the user reports failure. A denied permission or that report
 * opens a dialog that either exits the activity or asks for permission again.
 */
package com.vallenix.android.module.video.devicetest

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer as LevelTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.vallenix.android.common.FbAppConfig
import com.vallenix.android.common.fragment.FbFragment
import com.vallenix.android.module.video.databinding.DeviceTestMicrophoneFragmentBinding
import com.vallenix.android.truman.common.data.Ticket
import com.vallenix.android.truman.engine.LiveEngine
import unnamed.AccountManager
import unnamed.ConfirmDialog
import unnamed.DeviceTestViewModel
import unnamed.EngineConfig
import unnamed.JsonUtils2
import unnamed.LiveEngineManager
import unnamed.PermissionRequester
import unnamed.ToastUtils

class DeviceTestMicrophoneFragment : FbFragment() {
    /**
     * Set before each permission request; onResume only asks while it is false, and onPause resets
     * it only when a test was running.
     */
    private var permissionRequested: Boolean = false
    private lateinit var deviceTestViewModel: DeviceTestViewModel
    /**
     * Non-null from createLiveEngine until releaseLiveEngine; enterTestRoom, startMicTest and the
     * polling tick dereference it with !!.
     */
    private var liveEngine: LiveEngine? = null
    private var micLevelTimer: LevelTimer? = null
    /**
     * Becomes true only after room entry and polling have both started.
     */
    private var micTesting: Boolean = false
    private lateinit var binding: DeviceTestMicrophoneFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DeviceTestMicrophoneFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // stopMicTest checks the timer and the engine for null, so it also runs when no test was
        // started.
        stopMicTest()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the app frees the microphone; the next resume asks and starts the test again.
        if (micTesting) {
            stopMicTest()
            permissionRequested = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume, and one after onPause stopped the test, asks; a retry from the
        // error dialog calls requestRecordPermission directly.
        if (!permissionRequested) {
            requestRecordPermission()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deviceTestViewModel = ViewModelProvider(fbActivity).get(DeviceTestViewModel::class.java)
        binding.negative.setOnClickListener {
            if (micTesting) {
                stopMicTest()
            }
            // Stops a running test before showing the failure dialog, so the dialog's retry starts
            // from a released engine and a fresh startMicTest.
            showErrorDialog(deviceTestViewModel.micTestErrorMessage())
        }
        binding.positive.setOnClickListener {
            deviceTestViewModel.reset()
        }
    }

    private fun requestRecordPermission() {
        // Set before the request: the permission prompt can pause and resume the fragment. Because
        // micTesting is still false, onPause keeps this true, so onResume does not ask a second
        // time.
        permissionRequested = true
        val requester = PermissionRequester.with(this)
        requester.permission(Manifest.permission.RECORD_AUDIO)
        requester.request { granted: Boolean ->
                    if (granted) {
                        startMicTest()
                    } else {
                        showErrorDialog(deviceTestViewModel.permissionErrorMessage())
                    }
                }
    }

    private fun showErrorDialog(message: String) {
        val builder = ConfirmDialog.Builder(requireActivity())
        builder.title("麦克风测试失败")
        builder.message(message)
        builder.positiveText("退出测试")
        builder.negativeText("重新测试")
        // Not cancelable, so the dialog closes only through exit or retry.
        builder.setCancelable(false)
        builder.setDialogManager(dialogManager)
        builder.callback(object : ConfirmDialog.Callbacks {
            override fun onPositive() {
                // The caller receives -100 as the result code before the activity closes.
                fbActivity.setResult(-100)
                fbActivity.finish()
            }

            override fun onNegative() {
                requestRecordPermission()
            }
        })
        builder.build().show()
    }

    private fun startMicTest() {
        // A fresh engine is made for each attempt; if entering the room fails it is released at
        // once, so no engine is kept between attempts.
        createLiveEngine()
        if (enterTestRoom()) {
            liveEngine!!.startTestMic()
            startLevelPolling()
            micTesting = true
        } else {
            ToastUtils.show("进入测试房间失败，可尝试退出重进")
            releaseLiveEngine()
        }
    }

    private fun enterTestRoom(): Boolean {
        // The ticket holds the current user's id and fixed values; it is serialized to JSON for
        // enterRoom, and a result of zero or more counts as success.
        val ticket = Ticket(getAppVersionName())
        ticket.setId(AccountManager.getInstance().getUser().getId())
        ticket.setType(7)
        ticket.setUserType(2)
        ticket.setHost("127.0.0.1")
        ticket.setTcpPort(1024)
        ticket.setRtpPort(1025)
        ticket.setRtcpPort(1026)
        ticket.setSignature("test")
        ticket.setSess("test")
        val enterRoom = liveEngine!!.enterRoom(JsonUtils2.toJson(ticket))
        return enterRoom >= 0
    }

    private fun getAppVersionName(): String {
        val packageManager = requireContext().packageManager
        return try {
            // A null versionName or a missing package both give an empty string.
            packageManager.getPackageInfo(requireContext().packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }

    private fun createLiveEngine() {
        liveEngine = LiveEngineManager.getInstance().createEngine(
            requireActivity(), FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isDebugMode(), 0,
            JsonUtils2.toJson(EngineConfig.create()))
    }

    private fun stopMicTest() {
        // The timer is cancelled before the engine is released because each tick dereferences
        // liveEngine with !!.
        if (micLevelTimer != null) {
            micLevelTimer!!.cancel()
            micLevelTimer = null
        }
        if (liveEngine != null) {
            liveEngine!!.stopTestMic()
        }
        releaseLiveEngine()
        micTesting = false
    }

    private fun releaseLiveEngine() {
        if (liveEngine != null) {
            LiveEngineManager.getInstance().releaseEngine(liveEngine)
            liveEngine = null
        }
    }

    private fun startLevelPolling() {
        // The null check keeps a second start from creating a second timer.
        if (micLevelTimer == null) {
            // Int.MAX_VALUE ms is about 24.8 days of 100 ms ticks, so in practice polling lasts
            // until stopMicTest cancels it.
            micLevelTimer = object : LevelTimer(Int.MAX_VALUE.toLong(), 100) {
                override fun onTick(millisUntilFinished: Long) {
                    setVolumeLevel(liveEngine!!.getTestSpeechInputLevel())
                }

                override fun onFinish() {}
            }
            micLevelTimer!!.start()
        }
    }

    private fun setVolumeLevel(level: Int) {
        binding.volumeView.setLevel(level)
    }
}
