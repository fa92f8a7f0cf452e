/*
 * Builds loaders that fetch one Exercise, either by id from the course's question API or by
 * sending a parameter map to the create-exercise API. Each constructor hands the base class the
 * Exercise class name and a lambda that does the fetch, so the network call happens wherever the
 * base class invokes that lambda. The companion's create chooses the constructor and the map from
 * an ExerciseParams, and toParamMap turns a BaseForm into such a map.
 */
package com.vallenix.android.exercise.retaindatasupplier

import com.vallenix.android.business.question.data.Exercise
import com.vallenix.android.common.data.BaseData
import com.vallenix.android.network.form.BaseForm
import com.vallenix.android.question.common.CreateExerciseApi
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import java.io.Serializable
import unnamed.ApiUrls
import unnamed.QuestionApi
import unnamed.ResourceLoader2
import unnamed.ApiFactory
import unnamed.UrlUtils

class ExerciseSupplier : ResourceLoader2<Exercise> {

    constructor(tiCourse: String, exerciseId: Long, token: String? = null) : super(Exercise::class.java.name, { fetchExercise(tiCourse, exerciseId, token) })

    constructor(tiCourse: String, params: Map<String, String>) : super(Exercise::class.java.name, { fetchExerciseByParams(tiCourse, params) }) {}

    constructor(tiCourse: String, exerciseId: Long) : this(tiCourse, exerciseId, null)

    class ExerciseParams : BaseData(), Serializable {
        @PathVariable @RequestParam var exerciseId: Long = 0
        @RequestParam var paperId: Long = 0
        @RequestParam var sheetId: Long = 0
        @RequestParam var sheetType: Int = 0
        @RequestParam var keypointId: Long = 0
        @RequestParam var createForm: BaseForm? = null
        @RequestParam var searchPaperId: Long = 0
        @RequestParam var searchQuestionId: Long = 0
        private val serialVersionUID = -671264969976709352L
    }

    companion object {


        /**
         * blockingSingle holds the calling thread until the single response arrives, and the
         * result is cast to Exercise.
         */
        private fun fetchExercise(tiCourse: String, exerciseId: Long, token: String?): Exercise {
            return ApiFactory.getInstance().create(ApiUrls.baseUrl(tiCourse), QuestionApi::class.java).getExerciseWithToken(exerciseId, token).blockingSingle() as Exercise
        }

        /**
         * Uses the shared UrlUtils base URL rather than a per-course one. The course is passed to
         * createExercise as an argument alongside the params.
         */
        private fun fetchExerciseByParams(tiCourse: String, params: Map<String, String>): Exercise {
            return ApiFactory.getInstance().create(UrlUtils.baseUrl(), CreateExerciseApi::class.java).createExercise(tiCourse, params).blockingSingle() as Exercise
        }

        /**
         * Copies each name/value pair from listParams into a new HashMap. A repeated name keeps
         * its last value, and a form with no params gives an empty map.
         */
        fun toParamMap(createForm: BaseForm): Map<String, String> {
            val params = createForm.listParams()
            val map: MutableMap<String, String> = HashMap()
            for (pair in params) {
                map[pair.name] = pair.value
            }
            return map
        }

        // Picks the exercise source: an existing exercise, a create form, a paper, a sheet, a keypoint, or the default keypoint exercise
        @JvmStatic
        fun create(tiCourse: String, exerciseParams: ExerciseParams): ExerciseSupplier {
            // Branches are tried in order, so an exerciseId above zero wins even if a form or
            // paperId is also set.
            return if (exerciseParams.exerciseId > 0) {
                ExerciseSupplier(tiCourse, exerciseParams.exerciseId)
            } else if (exerciseParams.createForm != null) {
                // createForm is a mutable property, so it can't be smart-cast after the null check
                // and needs !!.
                ExerciseSupplier(tiCourse, toParamMap(exerciseParams.createForm!!))
            } else if (exerciseParams.paperId > 0) {
                ExerciseSupplier(tiCourse, mapOf("paperId" to exerciseParams.paperId.toString()))
            } else if (exerciseParams.sheetId > 0 && exerciseParams.sheetType > 0) {
                ExerciseSupplier(tiCourse, mapOf("sheetId" to exerciseParams.sheetId.toString(),
                        "type" to exerciseParams.sheetType.toString()))
            } else if (exerciseParams.keypointId > 0 && exerciseParams.sheetType > 0) {
                ExerciseSupplier(tiCourse, mapOf("keypointId" to exerciseParams.keypointId.toString(),
                        "type" to exerciseParams.sheetType.toString())
                )
            } else {
                // Reached when no id, form or positive type is set; it sends keypointId 0 with
                // type 3.
                ExerciseSupplier(tiCourse, mapOf("keypointId" to "0", "type" to "3"))
            }
        }
    }
}
