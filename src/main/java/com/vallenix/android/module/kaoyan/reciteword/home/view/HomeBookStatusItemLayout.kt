/*
 * Row view that inflates its item binding into itself and shows the three strings of a Triple, in
 * order, as a key label and two values.
 */
package com.vallenix.android.module.kaoyan.reciteword.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.vallenix.android.common.ui.container.FbLinearLayout
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordBookStatusItemBinding

class HomeBookStatusItemLayout: FbLinearLayout {

    /**
     * Set in initView; calling bindStatus before that throws, because the lateinit field is still
     * unset.
     */
    lateinit var binding: KaoyanRecitewordBookStatusItemBinding

    override fun initView(context: Context, inflater: LayoutInflater, set: AttributeSet?) {
        super.initView(context, inflater, set)
        // attachToParent is true, so the inflated views become children of this layout.
        binding = KaoyanRecitewordBookStatusItemBinding.inflate(inflater, this, true)
    }

    fun bindStatus(status: Triple<String, String, String>) {
        binding.key.text = status.first
        binding.value1.text = status.second
        binding.value2.text = status.third
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)
}
