/*
 * Handles note solution routes whose tiCourse matches "kyyy" followed by digits, such as
 * "/kyyy12/note/solution". The route path and request params fill the fields, and route then
 * builds an intent for EnglishExerciseContainer. The intent carries the incoming bundle and a
 * BrowserSolutionLoaderCreator. The creator pairs a BrowserIndexManager with an ExerciseSupplier
 * that rebuilds the exercise from the keypoint id, the question id string and the title.
 */
package com.vallenix.android.module.kaoyan.english.exercise.practice

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.vallenix.android.business.question.data.Exercise
import com.vallenix.android.exercise.objective.RetainExerciseSupplier
import com.vallenix.android.exercise.objective.browsersolution.BrowserIndexManager
import com.vallenix.android.exercise.objective.browsersolution.BrowserSolutionLoaderCreator
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.annotation.Route

import unnamed.ExerciseIntentHelper
import unnamed.ExerciseUtils
import unnamed.IdUtils
import unnamed.Navigator
import unnamed.RouteChain
import unnamed.RouteHandler
import unnamed.RouteRequest

@Route(value = ["/{tiCourse:kyyy\\d+}/note/solution"], priority = 1)
class EnglishNoteSolutionRouter : RouteHandler {
    @PathVariable
    lateinit var tiCourse: String

    @RequestParam
    lateinit var title: String

    @RequestParam
    var keypointId: Long = 0

    @RequestParam
    lateinit var questionIds: String

    override fun route(
        context: Context?,
        navigator: Navigator?,
        request: RouteRequest?,
        bundle: Bundle?,
        chain: RouteChain?
    ): Boolean {
        // The chain is neither checked nor used; if any of the other four arguments is null, route
        // returns false without navigating.
        if (context != null && navigator != null && request != null && bundle != null) {
            val intent = Intent(context, EnglishExerciseContainer::class.java)
            intent.putExtras(bundle)
            ExerciseIntentHelper.putLoaderCreator(
                intent,
                BrowserSolutionLoaderCreator(
                    tiCourse,
                    BrowserIndexManager(tiCourse, "note_$keypointId"),
                    ExerciseSupplier(keypointId, questionIds, title)
                )
            )
            // When the request has no options, a null bundle is passed as the navigation options.
            navigator.navigate(intent, request.requestCode, request.options?.bundle)
            return true
        } else {
            return false
        }
    }

    /**
     * Keeps only the raw keypoint id, question id string and title, so the exercise can be rebuilt
     * later from these three values.
     */
    class ExerciseSupplier constructor(val keypointId: Long, val questionIds: String, val title: String) :
        RetainExerciseSupplier() {

        /**
         * The question id string is parsed by IdUtils.parseIds only here, each time doGet runs,
         * not when the supplier is built.
         */
        override fun doGet(): Exercise {
            val exercise = ExerciseUtils.createExercise(keypointId, IdUtils.parseIds(questionIds), title)
            return exercise
        }

        companion object {
            private const val serialVersionUID = 4317227418834805748L
        }
    }
}
