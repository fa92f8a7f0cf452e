package com.vallenix.android.module.kaoyan.english.exercise.practice

import android.os.Bundle

import com.vallenix.android.exercise.ExerciseContainer
import com.vallenix.android.router.annotation.PathVariable

import unnamed.ActivityHost
import unnamed.ExerciseLauncher

class EnglishExerciseContainer : ExerciseContainer() {

    @PathVariable
    lateinit var tiCourse: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tiCourse is filled from the path before this runs; reading it unset throws
        // UninitializedPropertyAccessException.
        ExerciseLauncher.start(activity, tiCourse, null)
        ExerciseLauncher.init(ActivityHost(activity), activity, 1)
    }
}
