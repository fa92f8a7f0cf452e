/*
 * Wraps a list of stage keypoints as an accessory with a fixed type code. Each StageKeypoint is a
 * mutable node that extends BaseKeypoint with itself as the type argument, so children holds nodes
 * of the same class and the tree can nest to any depth. Counts, flags and tip text are stored on
 * each node.
 */
package com.vallenix.android.business.question.data.accessory.kaoyan

import com.vallenix.android.business.question.data.BaseKeypoint
import com.vallenix.android.business.question.data.accessory.Accessory

class StageKeypointAccessory(val stageKeypoints: List<StageKeypoint>) : Accessory() {

    class StageKeypoint(
            var desc: String? = null,
            var count: Int = 0,
            var answerCount: Int = 0,
            var requestNum: Int = 0,
            var requestType: Int = 0,
            var keypointType: Int = 0,
            var giantOnly: Boolean = false,
            var choiceOnly: Boolean = false,
            level: Int = 0,
            var expanded: Boolean = false,
            var parentId: Int = 0,
            var keypointTips: String? = null,
            override val children: Array<StageKeypoint>,
            var importance: Boolean = false,
            var frequency: String? = null,
            var localLevel: Int = 0,
            var start: Boolean = false,
            var end: Boolean = false
    ) : BaseKeypoint<StageKeypoint>() {

        /**
         * level is a plain constructor parameter so that it can initialize this override of
         * BaseKeypoint's level property.
         */
        override var level: Int = level
    }

    init {
        // Sets the inherited type field to 2001 on every construction.
        type = 2001
    }
}
