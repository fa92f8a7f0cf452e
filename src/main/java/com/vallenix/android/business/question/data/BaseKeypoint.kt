package com.vallenix.android.business.question.data

import com.vallenix.android.common.data.BaseData

/** A node of a keypoint tree: id, name, and the children of the same kind. */
abstract class BaseKeypoint<T : BaseKeypoint<T>> : BaseData() {
    @JvmField
    var id: Int = 0
    @JvmField
    var name: String? = null

    fun getId(): Int = id

    fun getName(): String? = name

    abstract val children: Array<T>

    abstract var level: Int
}
