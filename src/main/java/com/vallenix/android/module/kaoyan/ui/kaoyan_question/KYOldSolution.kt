/*
 * Extends a mixed solution with an optional list of stage exercise key points, and passes the
 * question and pure solution unchanged to the MixSolution parent constructor.
 */
package com.vallenix.android.module.kaoyan.ui.kaoyan_question

import com.vallenix.android.business.question.data.Question
import com.vallenix.android.business.question.data.accessory.kaoyan.StageKeypointAccessory
import com.vallenix.android.question.common.data.MixSolutionWrapper
import com.vallenix.android.question.common.data.PureSolution

/**
 * 解析中多了 阶段题包知识点
 */
class KYOldSolution(
    // 为 null 需要自行增加逻辑
    var stageExerciseKeyPoints: List<StageKeypointAccessory.StageKeypoint>?,
    var question: Question?,
    var pureSolution: PureSolution?
) : MixSolutionWrapper.MixSolution(question, pureSolution) {

    companion object
}
