package com.vallenix.android.module.kaoyan.reciteword.home.notification

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.data.UserState
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordNotificationActivityBinding
import com.vallenix.android.retrofit.observer.BaseRspObserver
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.Route
import com.vallenix.android.viewbinding.ViewBinding
import unnamed.BaseDialog
import unnamed.MainScheduler
import unnamed.ReciteApiFactory
import unnamed.RxSchedulers
import unnamed.ViewUtilsKt

/**
 * The daily reminder to recite words: a switch, and the time of day while it is on ("-1" on the
 * server means no reminder). A hint shows while the phone blocks the app's notifications.
 */
@Route("/{tiCourse}/reciteword/notification")
class WordNotificationActivity : BaseActivity() {

    @ViewBinding
    lateinit var binding: KaoyanRecitewordNotificationActivityBinding

    @PathVariable
    lateinit var tiCourse: String

    var remindTime = UserState.NO_REMIND

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toNotificationSetting.setOnClickListener {
            startActivity(Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName))
        }
        binding.timeContainer.setOnClickListener { pickTime() }
        showRemind(remindTime)
        dialogManager.showProgress(self, "")
        ReciteApiFactory.create(tiCourse).getRemindTime()
            .subscribeOn(RxSchedulers.background())
            .observeOn(MainScheduler.get())
            .subscribe(object : BaseRspObserver<String>(self) {
                override fun onFinish() {
                    super.onFinish()
                    dialogManager.dismissProgress()
                }

                override fun onValue(time: String) {
                    showRemind(time)
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Back from the system settings, the hint follows what the user allowed there.
        binding.checkNotificationContainer.visibility =
            ViewUtilsKt.INSTANCE.toVisibility(!NotificationManagerCompat.from(this).areNotificationsEnabled())
    }

    private fun showRemind(time: String) {
        remindTime = time
        val on = UserState.hasRemind(time)
        binding.notificationSwitch.setOnCheckedChangeListener(null)
        binding.notificationSwitch.isChecked = on
        binding.notificationSwitch.setOnCheckedChangeListener { _, checked ->
            // Turning it on asks for the time first; turning it off clears the reminder.
            if (checked) pickTime() else saveRemind(UserState.NO_REMIND)
        }
        binding.timeContainer.visibility = ViewUtilsKt.INSTANCE.toVisibility(on)
        binding.changeTime.text = if (on) time else ""
    }

    private fun pickTime() {
        // A first reminder starts the wheels at 20:00.
        val dialog = RemindTimeDialog(self, dialogManager,
            if (UserState.hasRemind(remindTime)) remindTime else "20:00") { time -> saveRemind(time) }
        // Closed without setting a time: the switch goes back to the saved state. (BaseDialog sets
        // its own cancel listener when it is first shown, and hands the cancel on to its callback.)
        dialog.callback = object : BaseDialog.DialogListener {
            override fun onCancel() = showRemind(remindTime)
        }
        dialog.show()
    }

    private fun saveRemind(time: String) {
        ReciteApiFactory.create(tiCourse).setRemindTime(time)
            .subscribeOn(RxSchedulers.background())
            .observeOn(MainScheduler.get())
            .subscribe(object : BaseRspObserver<Boolean>(self) {
                override fun onValue(saved: Boolean) {
                    showRemind(if (saved) time else remindTime)
                }

                override fun onHttpError(code: Int, throwable: Throwable?) {
                    super.onHttpError(code, throwable)
                    showRemind(remindTime)
                }
            })
    }
}
