/*
 * Logs a page view for the course taken from the route path when the screen is created, then hands
 * an ActivityCallback for this activity to ReciteLogger.executeOnce.
 */
package com.vallenix.android.module.kaoyan.english.exercise.practice

import android.os.Bundle

import com.vallenix.android.exercise.ExerciseContainer
import com.vallenix.android.router.annotation.PathVariable

import unnamed.ActivityCallback
import unnamed.ReciteLogger

class EnglishExerciseContainer : ExerciseContainer() {

    // Private, so it makes no getter beside the container's own getTiCourse().
    @PathVariable
    private lateinit var tiCourse: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // tiCourse is a lateinit path variable, so it must be filled before onCreate runs or this
        // read throws.
        ReciteLogger.logPageView(activity, tiCourse, null)
        ReciteLogger.executeOnce(ActivityCallback(activity), activity, 1)
    }
}
