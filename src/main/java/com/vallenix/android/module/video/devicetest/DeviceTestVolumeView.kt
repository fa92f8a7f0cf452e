/*
 * A linear layout holding eight level indicators, volume0 to volume7, which setLevel activates in
 * order to show a microphone input level.
 */
package com.vallenix.android.module.video.devicetest

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.vallenix.android.common.ui.container.FbLinearLayout
import com.vallenix.android.module.video.databinding.DeviceTestVolumeViewBinding

class DeviceTestVolumeView : FbLinearLayout {
    private lateinit var binding: DeviceTestVolumeViewBinding

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
            super(context, attrs, defStyle)

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs)

    constructor(context: Context) :
            super(context)

    /**
     * Inflates the indicator layout attached to this view; binding is assigned only here, so
     * setLevel depends on initView having run.
     */
    override fun initView(context: Context, inflater: LayoutInflater, attrs: AttributeSet) {
        super.initView(context, inflater, attrs)
        binding = DeviceTestVolumeViewBinding.inflate(inflater, this, true)
    }

    /**
     * Indicator i is activated when level > i: level 3 activates volume0 to volume2, level 0 or
     * below activates none, and level 8 or above activates all eight.
     */
    fun setLevel(level: Int) {
        binding.volume0.isActivated = level > 0
        binding.volume1.isActivated = level > 1
        binding.volume2.isActivated = level > 2
        binding.volume3.isActivated = level > 3
        binding.volume4.isActivated = level > 4
        binding.volume5.isActivated = level > 5
        binding.volume6.isActivated = level > 6
        binding.volume7.isActivated = level > 7
    }
}
