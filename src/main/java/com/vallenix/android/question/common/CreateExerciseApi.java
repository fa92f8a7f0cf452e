/*
 * Declares a form-encoded POST that creates an exercise under a course path segment and returns it
 * as an Exercise observable. The nested form collects name/value parameters through static
 * builders, each of which fixes a type number and adds the ids it needs. The form can also be
 * saved as a JSON array of name/value objects through InnerNameValuePair, and fromJson rebuilds a
 * form from exactly what writeJson produced. The two conversions depend on each other, so the
 * field names of InnerNameValuePair must stay in step with both.
 */
package com.vallenix.android.question.common;

import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.IJsonable;
import com.vallenix.android.network.form.BaseForm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

import unnamed.ApiObservable;
import unnamed.JsonUtils;
import unnamed.NameValue;
import unnamed.StringUtils3;

public interface CreateExerciseApi {

    /**
     * The {tiCourse} placeholder is filled from the first argument, and every entry of formParams
     * is sent as a form field.
     */
    @POST("/android/{tiCourse}/exercises")
    @FormUrlEncoded
    ApiObservable<Exercise> createExercise(@Path("tiCourse") String tiCourse,
                                           @FieldMap Map<String, String> formParams);

    class CreateExerciseForm extends BaseForm implements IJsonable {

        public static final String PARAM_KEYPOINT_ID = "keypointId";
        public static final String PARAM_KEYPOINT_IDS = "ids";
        public static final String PARAM_PAPER_ID = "paperId";
        public static final String PARAM_TYPE = "type";
        public static final String PARAM_CATEGORY_ID = "categoryId";
        public static final String PARAM_SHEET_ID = "sheetId";
        public static final String PARAM_LIMIT = "limit";
        public static final String PARAM_TIME_RANGE = "timeRange";
        public static final String PARAM_SPRINT_ID = "sprintId";

        @Deprecated
        public static CreateExerciseForm genCommonForm(long sheetId, int type) {
            // A form with only the sheet id and the type number given by the caller.
            CreateExerciseForm createExerciseForm = new CreateExerciseForm();
            createExerciseForm.addParam(PARAM_SHEET_ID, sheetId);
            createExerciseForm.addParam(PARAM_TYPE, type);
            return createExerciseForm;
        }

        /**
         * This form is for home new user guide exercise.
         */
        @Deprecated
        public static CreateExerciseForm genHomeNewUserGuide(long keypointId, Map<String, String> paramsMap) {
            CreateExerciseForm createExerciseForm = new CreateExerciseForm();
            createExerciseForm.addParam(PARAM_KEYPOINT_ID, keypointId);
            // Type 150 is added before the caller's map, so the map's entries come after
            // keypointId and type, in the map's iteration order; a null map fails at keySet().
            createExerciseForm.addParam(PARAM_TYPE, 150);
            for (String key : paramsMap.keySet()) {
                createExerciseForm.addParam(key, paramsMap.get(key));
            }

            return createExerciseForm;
        }

        @Deprecated
        public static CreateExerciseForm genKeypointForm(long keypointId,
                                                         int type, int limit) {
            CreateExerciseForm createExerciseForm = new CreateExerciseForm();
            createExerciseForm.addParam(PARAM_KEYPOINT_ID, keypointId);
            // Non-positive type or limit values are left out of the request, e.g.
            // genKeypointForm(5, 0, 10) sends only keypointId=5 and limit=10.
            if (type > 0) {
                createExerciseForm.addParam(PARAM_TYPE, type);
            }
            if (limit > 0) {
                createExerciseForm.addParam(PARAM_LIMIT, limit);
            }
            return createExerciseForm;
        }

        @Deprecated
        public static CreateExerciseForm genKeypointForm(int keypointId) {
            // Passes type 3 and limit 0, so this form never carries a limit parameter.
            return genKeypointForm(keypointId, 3, 0);
        }

        @Deprecated
        public static CreateExerciseForm genPaperForm(int paperId) {
            CreateExerciseForm createExerciseForm = new CreateExerciseForm();
            // Paper forms use type 1 together with the paper id.
            createExerciseForm.addParam(PARAM_TYPE, 1);
            createExerciseForm.addParam(PARAM_PAPER_ID, paperId);
            return createExerciseForm;
        }

        @Deprecated
        public static CreateExerciseForm genTemplateForm() {
            CreateExerciseForm createExerciseForm = new CreateExerciseForm();
            // The template form carries nothing but type 2.
            createExerciseForm.addParam(PARAM_TYPE, 2);
            return createExerciseForm;
        }

        public static CreateExerciseForm fromJson(String json) {
            // An empty string gives null rather than an empty form, so callers must handle a null
            // result.
            if (StringUtils3.isEmpty(json)) {
                return null;
            }
            CreateExerciseForm createExerciseForm = new CreateExerciseForm();
            // Each parsed pair is added back in array order, which is the order writeJson wrote
            // them in.
            InnerNameValuePair[] array = JsonUtils.fromJson(json, InnerNameValuePair[].class);
            for (InnerNameValuePair insideNameValuePair : array) {
                createExerciseForm.addParam(insideNameValuePair.name, insideNameValuePair.value);
            }
            return createExerciseForm;
        }

        @Override
        public String writeJson() {
            // Copies every inherited NameValue into an InnerNameValuePair so the array serialises
            // as plain name/value objects that fromJson can read back.
            List<InnerNameValuePair> listInsideNameValuePair = new ArrayList<>();
            for (NameValue nameValue : params) {
                listInsideNameValuePair.add(new InnerNameValuePair(nameValue));
            }
            return JsonUtils.toJson(listInsideNameValuePair.toArray());
        }
    }

    /**
     * A plain holder with public name and value fields, which form the JSON shape shared by
     * writeJson and fromJson.
     */
    class InnerNameValuePair extends BaseData {
        public String name;
        public String value;

        public InnerNameValuePair() {
        }

        public InnerNameValuePair(NameValue nameValue) {
            name = nameValue.getName();
            value = nameValue.getValue();
        }
    }
}
