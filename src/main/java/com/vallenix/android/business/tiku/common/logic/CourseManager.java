/*
 * Keeps the course list and the current course id for the active course set and site, and caches
 * both in the "business.tiku.pref" store. The course id is also keyed by user. Construction
 * restores both from the cache and starts a network fetch when no list is cached. fetchCourses
 * cancels any pending request, checks the guard and announces the start. It then loads the list on
 * the io scheduler and hands it to the main thread, which stores it, picks the saved id or else
 * the first course, and announces the result. switchCourse persists the chosen id and sends a
 * local "course.changed" broadcast only when the id actually changes. Registered listeners always
 * hear about progress through posts to the main looper.
 */
package com.vallenix.android.business.tiku.common.logic;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountManager;
import unnamed.AppContext;
import unnamed.BaseManager;
import unnamed.BooleanPreferenceStore;
import unnamed.CollectionUtils;
import unnamed.ConfigManager;
import unnamed.CourseRepository;
import unnamed.Disposable;
import unnamed.GuardManager;
import unnamed.JsonUtils;
import unnamed.ObjectUtils2;
import unnamed.RequestOptions;
import unnamed.Schedulers;
import unnamed.SiteManager;

public class CourseManager extends BaseManager {
    public static final String TIKU_PREF = "business.tiku.pref";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    public static volatile CourseManager instance;

    /**
     * The first call runs the constructor, which reads the cache and may start a network fetch.
     */
    public static CourseManager getInstance() {
        if (instance == null) {
            synchronized (CourseManager.class) {
                if (instance == null) {
                    instance = new CourseManager();
                }
            }
        }

        return instance;
    }

    public interface SwitchListener {
        void onStart();

        void onSuccess();

        void onFailure();
    }

    public interface SwitchGuard {
        boolean isAllowed();
    }

    public ArrayList<SwitchListener> listeners = new ArrayList<>();
    public Disposable request;

    /**
     * A null or empty list means not loaded; getCourseList reloads from the cache in that case.
     */
    public List<CourseWithConfig> courses;
    /**
     * Zero means no course chosen yet; getCurrentCourseId then falls back to the saved id.
     */
    public int courseId = 0;

    /**
     * For example, courseSetId 3 and siteId 7 give "course.list.v2_3_7".
     */
    public static String courseListKey(int courseSetId, int siteId) {
        return String.format("%s_%s_%s", "course.list.v2", courseSetId, siteId);
    }

    /**
     * For example, user 42, course set 3 and site 7 give "course.id.current.v2_42_3_7", so each
     * user keeps a separate selection.
     */
    public static String courseIdKey(long userId, int courseSetId, int siteId) {
        return String.format("%s_%s_%s_%s", "course.id.current.v2", userId, courseSetId,
                siteId);
    }

    public CourseManager() {
        super();
        init();
    }

    /**
     * When the guard blocks the switch, the method returns before any callback, so neither the
     * global listeners nor the given listener hear anything.
     */
    public void fetchCourses(final int siteId, final SwitchListener listener) {
        // 重复请求，取消上次请求
        if (request != null && !request.isDisposed()) {
            request.dispose();
        }

        // 检查是否允许切换
        if (!isSwitchAllowed()) {
            return;
        }

        // 切换开始
        notifySwitchStart();
        if (listener != null) {
            listener.onStart();
        }

        // Captured before the request so the list is cached under the course set that was active
        // when the call was made.
        final int courseSetId = ConfigManager.getInstance().getCourseSetId();

        CourseRepository.getInstance().fetchCourseList(ConfigManager.getInstance().getPrefix(),
                siteId, RequestOptions.DEFAULT)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<List<CourseWithConfig>>() {
                    @Override
                    public void onSuccess(@NonNull final List<CourseWithConfig> courses) {
                        // Stores the result and notifies listeners on the main thread rather than
                        // the io thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                handleCourses(courses);
                            }
                        });
                    }

                    private void handleCourses(List<CourseWithConfig> courses) {
                        // An empty result leaves the cached list and current course untouched and
                        // is reported as a failure.
                        if (CollectionUtils.isEmpty(courses)) {
                            notifyLoadFailed();
                            if (listener != null) {
                                listener.onFailure();
                            }
                            return;
                        }

                        // set courses
                        CourseManager.this.courses = new ArrayList<>(courses);

                        // 保存课程列表
                        saveCourseList(courseSetId, siteId, CourseManager.this.courses);

                        // 保存最近一次使用的课程Id
                        int courseId = readSavedCourseId();
                        // For example, a saved id of 12 with course ids [5, 12] keeps 12, while a
                        // saved id of 9 finds no match and falls through to the first course, 5.
                        int finalCourseId = 0;
                        for (CourseWithConfig course : CourseManager.this.courses) {
                            if (course.getId() == courseId) {
                                finalCourseId = courseId;
                            }
                        }

                        if (finalCourseId == 0) {
                            finalCourseId = CourseManager.this.courses.get(0).getId();
                        }
                        // Persists the id under the siteId passed in, and broadcasts only if it
                        // differs from the in-memory id.
                        switchCourse(siteId, finalCourseId);

                        // 切换成功
                        notifyLoaded();

                        if (listener != null) {
                            listener.onSuccess();
                        }
                    }

                    @Override
                    public void onFailed(int code, Throwable e) {
                        // On failure the cached list and current course id are left as they were.
                        request = null;

                        // 切换失败
                        notifyLoadFailed();

                        if (listener != null) {
                            listener.onFailure();
                        }
                    }
                });
    }

    public void refreshCourses() {
        int siteId = SiteManager.getInstance().getSiteId();
        refreshCoursesById(siteId);
    }

    public void refreshCoursesById(int siteId) {
        // For that one package name no fetch happens, so no listener is notified and the cache
        // stays as it is.
        if(!"com.vallenix.android.zhaojiao".equals(AppContext.get().getPackageName())){
            fetchCourses(siteId, null);
        }
    }

    /**
     * The id is saved even when it has not changed; the broadcast goes out only when it differs
     * from the previous in-memory value, including the first switch from 0.
     */
    public void switchCourse(int siteId, int courseId) {
        int oldCourseId = this.courseId;

        // 保存
        saveCourseId(siteId, courseId);

        // 更新
        this.courseId = courseId;

        if (oldCourseId != courseId) {
            Intent intent = new Intent("course.changed");
            intent.putExtra("COURSE_ID", this.courseId);
            LocalBroadcastManager.getInstance(AppContext.get()).sendBroadcast(intent);
        }
    }

    public final void saveCourseId(int siteId, int courseId) {
        savePrefCourseId(AccountManager.getInstance().getUserId(),
                ConfigManager.getInstance().getCourseSetId(), siteId, courseId);
    }

    public final void savePrefCourseId(long userId, int courseSetId, int siteId, int courseId) {
        BooleanPreferenceStore.put(TIKU_PREF, courseIdKey(userId, courseSetId, siteId),
                courseId);
    }

    public final void saveCourseList(int courseSetId, int siteId, List<CourseWithConfig> courses) {
        String value = courses != null ? JsonUtils.getGson().toJson(courses) : "";
        BooleanPreferenceStore.put(TIKU_PREF, courseListKey(courseSetId, siteId), value);
    }

    /**
     * Scans the list in order and returns the first course with a matching id; returns null for an
     * empty list or when nothing matches. getCourseList may reload from the cache first.
     */
    public CourseWithConfig getCourseById(int id) {
        List<CourseWithConfig> courses = getCourseList();
        if (ObjectUtils2.isEmpty(courses)) {
            return null;
        }

        CourseWithConfig course = null;
        for (CourseWithConfig c : courses) {
            if (c.getId() == id) {
                course = c;
                break;
            }
        }
        return course;
    }

    /**
     * Falls back to the first listed course when the current id matches nothing, and returns null
     * only when no list is available.
     */
    public CourseWithConfig getCurrentCourse() {
        CourseWithConfig course = getCourseById(getCurrentCourseId());
        if (course != null) {
            return course;
        }

        // 如果找不到 选用第一个
        List<CourseWithConfig> courses = getCourseList();
        if (!ObjectUtils2.isEmpty(courses)) {
            return courses.get(0);
        }

        return null;
    }

    /**
     * Resolves the id in this order: the in-memory id, then the saved preference, then the first
     * listed course, and finally the course set id itself. The result is therefore non-zero
     * whenever any of these is set.
     */
    public int getCurrentCourseId() {
        int id = courseId;
        if (id == 0) {
            id = readSavedCourseId();
        }

        if (id != 0) {
            return id;
        }

        // 如果找不到 选用第一个
        List<CourseWithConfig> courses = getCourseList();
        if (!ObjectUtils2.isEmpty(courses)) {
            return courses.get(0).getId();
        }

        return ConfigManager.getInstance().getCourseSetId();
    }

    /**
     * Calls init when the list is missing, which may start an async fetch; the returned list can
     * still be null or empty.
     */
    public List<CourseWithConfig> getCourseList() {
        if (courses == null || courses.size() == 0) {
            init();
        }
        return courses;
    }

    public String getCurrentPrefix() {
        Course course = getCurrentCourse();
        if (course == null) {
            return ConfigManager.getInstance().getPrefix();
        } else {
            return course.getPrefix();
        }
    }

    /**
     * Cache first, then a fetch only when the cache has no courses; the fetched list arrives later
     * on the main thread.
     */
    public final void init() {
        restoreState();
        if (courses == null || courses.size() == 0) {
            refreshCourses();
        }
    }

    public final void restoreState() {
        loadCoursesFromCache();
        courseId = readSavedCourseId();
    }

    public final void loadCoursesFromCache() {
        courses = readCachedCourseList(ConfigManager.getInstance().getCourseSetId(),
                SiteManager.getInstance().getSiteId());
    }

    /**
     * With no guard registered, switching is always allowed.
     */
    public final boolean isSwitchAllowed() {
        return GuardManager.getInstance().getGuard() == null
                || GuardManager.getInstance().getGuard().isAllowed();
    }

    /**
     * Posting to the main looper means listeners run on the main thread after the current task,
     * even when called from there.
     */
    public final void notifyLoadFailed() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        for (SwitchListener listener : listeners) {
                            listener.onFailure();
                        }
                    }
                });
    }

    public final void notifySwitchStart() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        for (SwitchListener listener : listeners) {
                            listener.onStart();
                        }
                    }
                });
    }

    public final void notifyLoaded() {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(
                new Runnable() {
                    @Override
                    public void run() {
                        for (SwitchListener listener : listeners) {
                            listener.onSuccess();
                        }
                    }
                });
    }

    public final int readSavedCourseId() {
        return readSavedCourseIdPref(AccountManager.getInstance().getUserId(),
                ConfigManager.getInstance().getCourseSetId(),
                SiteManager.getInstance().getSiteId());
    }

    public final int readSavedCourseIdPref(long userId, int courseSetId, int siteId) {
        return BooleanPreferenceStore
                .get(TIKU_PREF,
                        courseIdKey(userId, courseSetId, siteId), 0);
    }

    /**
     * The default is an empty string, and the result is parsed with the lenient Gson; callers test
     * for null as well as for empty.
     */
    public final List<CourseWithConfig> readCachedCourseList(int courseSetId, int siteId) {
        String value = BooleanPreferenceStore.get(TIKU_PREF,
                courseListKey(courseSetId, siteId), "");
        if (value != null) {
            Type type = new TypeToken<List<CourseWithConfig>>() {
            }.getType();
            return JsonUtils.getLenientGson().fromJson(value, type);
        } else {
            return new ArrayList<>();
        }
    }
}
