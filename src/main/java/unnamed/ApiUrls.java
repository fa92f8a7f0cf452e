package unnamed;

import com.vallenix.android.business.question.data.BaseQuestion;
import com.vallenix.android.question.common.data.MixSolutionWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base URLs of the app's APIs: a course's question-bank API ("<host>/android/<course>/", the
 * Retrofit base its APIs are made on) and the community endpoints by path.
 */
public class ApiUrls {

    /** The Retrofit base URL of one course's API, e.g. "https://api.example/android/xingce/". */
    public static String getBaseUrl(String tiCourse) {
        return UrlUtils.getUrlPrefix(tiCourse) + "/";
    }

    public static String baseUrl(String tiCourse) {
        return getBaseUrl(tiCourse);
    }

    public static String getCourseUrl(String coursePrefix) {
        return getBaseUrl(coursePrefix);
    }

    public static String forCourse(String tiCourse) {
        return getBaseUrl(tiCourse);
    }

    /** A base URL as Retrofit takes it: ending with a slash. */
    public static String resolve(String baseUrl) {
        return baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
    }

    /** The full URL of a community endpoint from its path; a full URL is kept as it is. */
    public static String build(String path) {
        return UrlBuilder.build(path);
    }

    public static String url(String path) {
        return build(path);
    }

    /** The question-bank API of one course. */
    public static QuestionApi getQuestionApi(String tiCourse) {
        return ApiFactory.getInstance().create(getBaseUrl(tiCourse), QuestionApi.class);
    }

    public static QuestionApi getApi(String tiCourse) {
        return getQuestionApi(tiCourse);
    }

    /** A JSON request body of an object, e.g. the user answers to upload. */
    public static RequestBody toRequestBody(Object object) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonUtils.toJson(object));
    }

    /** The solutions of a solutions response, as the question list that a solution screen keeps. */
    public static ApiObservable<List<BaseQuestion>> toSolutions(ApiObservable<MixSolutionWrapper> response) {
        return response.map(wrapper -> new ArrayList<BaseQuestion>(wrapper.solutions));
    }
}
