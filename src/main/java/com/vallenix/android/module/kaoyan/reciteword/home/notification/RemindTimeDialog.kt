package com.vallenix.android.module.kaoyan.reciteword.home.notification

import android.os.Bundle
import android.view.LayoutInflater
import com.vallenix.android.app.ui.dialog.DialogManager
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordNotificationRemindDialogBinding
import unnamed.BaseDialog

/**
 * Picks the daily remind time on an hour wheel and a minute wheel, starting at the given "HH:mm";
 * 设置 hands the picked time on as "HH:mm".
 */
class RemindTimeDialog(
    activity: BaseActivity,
    manager: DialogManager,
    private val time: String,
    private val onSet: unnamed.Callback<String>
) : BaseDialog(activity, manager, null) {

    lateinit var binding: KaoyanRecitewordNotificationRemindDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KaoyanRecitewordNotificationRemindDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        val parts = time.split(":")
        binding.hourPicker.setRange(24, parts.getOrNull(0)?.toIntOrNull() ?: 0)
        binding.minutePicker.setRange(60, parts.getOrNull(1)?.toIntOrNull() ?: 0)
        binding.setButton.setOnClickListener {
            dismiss()
            onSet.accept("${binding.hourPicker.selectedValue}:${binding.minutePicker.selectedValue}")
        }
    }
}
