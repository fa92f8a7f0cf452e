/*
 * Requests one recommended lecture for an exercise, an mkds item or an article, and returns it as
 * an Observable of RecLectureWrapper. Each builder fills a BaseForm with the current user id, a
 * service name, count 1, an objectType code and the object id, then hands it to fetchRecLectures.
 * That method flattens the form into a string map and calls RecLectureApi, and getLectureByType
 * picks the builder from the Type enum.
 */
package com.vallenix.android.business.advert;

import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.network.form.BasicNameValuePair;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.RecLectureApi;
import io.reactivex.Observable;

public class RecLectureUtils {

    public static Observable<RecLectureWrapper> getExerciseLecture(long exerciseId, String coursePrefix) {
        BaseForm form = new BaseForm();
        form.addParam("uid", AccountManager.getInstance().getUserId());
        form.addParam("serviceName", "exercise-report-lecturerec");
        form.addParam("count", 1);
        // objectType codes as sent: 100 for an exercise, 101 for mkds, 1 for an article; the
        // exercise and mkds requests share the same serviceName and differ only in this code.
        form.addParam("objectType", 100);
        form.addParam("objectId", exerciseId);
        form.addParam("coursePrefix", coursePrefix);
        return fetchRecLectures(form);
    }


    public static Observable<RecLectureWrapper> getMkdsLecture(long mkdsId, String coursePrefix) {
        BaseForm form = new BaseForm();
        form.addParam("uid", AccountManager.getInstance().getUserId());
        form.addParam("serviceName", "exercise-report-lecturerec");
        form.addParam("count", 1);
        form.addParam("objectType", 101);
        form.addParam("objectId", mkdsId);
        form.addParam("coursePrefix", coursePrefix);

        return fetchRecLectures(form);
    }

    public static Observable<RecLectureWrapper> getArticleLecture(long articleId, String coursePrefix) {
        BaseForm form = new BaseForm();
        form.addParam("uid", AccountManager.getInstance().getUserId());
        form.addParam("serviceName", "article-detail-lecturerec");
        form.addParam("count", 1);
        form.addParam("objectType", 1);
        form.addParam("objectId", articleId);
        form.addParam("coursePrefix", coursePrefix);

        return fetchRecLectures(form);
    }


    /**
     * Dispatches on type, and each current constant has a case; the default branch returns null,
     * and a null type throws NullPointerException at the switch.
     */
    public static Observable<RecLectureWrapper> getLectureByType(Type type, String coursePrefix, long id) {
        switch (type) {
            case EXERCISE:
                return getExerciseLecture(id, coursePrefix);
            case ARTICLE:
                return getArticleLecture(id, coursePrefix);
            case MKDS:
                return getMkdsLecture(id, coursePrefix);
            default:
                return null;
        }
    }

    public static Observable<RecLectureWrapper> fetchRecLectures(BaseForm form) {

        // Form pairs are copied into a map, and a repeated name keeps its last value.
        Map<String, String> map = new HashMap<>();
        List<com.vallenix.android.network.form.BasicNameValuePair> list = form.listParams();
        for (BasicNameValuePair pair : list) {
            map.put(pair.getName(), pair.getValue());

        }
        return RecLectureApi.getInstance().getRecLectures(map).flatMap(rsp -> {
            // A response without data maps to a new empty wrapper whose items is null, because
            // RxJava 2 rejects null emissions; callers still need to check items.
            if (rsp.getData() == null) {
                return Observable.just(new RecLectureWrapper());
            }
            return Observable.just(rsp.getData());
        });
    }

    public enum Type {
        EXERCISE, MKDS, ARTICLE
    }
}
