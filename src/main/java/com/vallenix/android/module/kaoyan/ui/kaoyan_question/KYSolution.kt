/*
 * Adds a nullable list of stage exercise key points to a Solution built with the parent's
 * no-argument constructor.
 */
package com.vallenix.android.module.kaoyan.ui.kaoyan_question

import com.vallenix.android.business.question.data.Solution
import com.vallenix.android.business.question.data.accessory.kaoyan.StageKeypointAccessory

class KYSolution(
    // 为 null 需要自行增加逻辑
    var stageExerciseKeyPoints: List<StageKeypointAccessory.StageKeypoint>?
) : Solution() {

    companion object
}
