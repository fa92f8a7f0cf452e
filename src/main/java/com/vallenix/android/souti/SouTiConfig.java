/*
 * Supplies app-wide configuration for the host framework: fixed values for app name, server type,
 * debug mode, main activity and the login screens to exclude, plus course-set data parsed from the
 * bundled assets file config.json. initConfig must run once before anything reads the config. It
 * creates the shared instance, stores the parsed UniConfig on it, and pushes its course sets into
 * CourseSetStore and KeCourseSetStore. getAppKey then derives from getCurrentCourseSet, which
 * prefers the first entry of the course-set list over the single course set.
 */
package com.vallenix.android.souti;

import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.KeCourseSet;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.account.login.LoginRouter;
import com.vallenix.android.module.account.login.NormalSelectLoginActivity;
import com.vallenix.android.module.account.login.PasswordLoginActivity;
import com.vallenix.android.module.account.login.VerificationLoginActivity;
import com.vallenix.android.souti.home.HomeActivity;
import com.mobile.auth.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ActivityManager2;
import unnamed.CourseSetStore;
import unnamed.JsonUtils;
import unnamed.KeCourseSetStore;
import unnamed.StreamUtils;

public class SouTiConfig extends FbAppConfig {

    /**
     * Display names keyed by short app code; "wangshen" and "it" map to the same name, so a name
     * does not identify a single code.
     */
    public static final Map<String, String> appNames = new HashMap<>();

    static {
        appNames.put("zj", "青橙教师招考");
        appNames.put("sikao", "青橙司考");
        appNames.put("kaoyan", "青橙考研");
        appNames.put("kuaiji", "青橙会计");
        appNames.put("jzs", "青橙建造师");
        appNames.put("yixue", "青橙医考");
        appNames.put("wangshen", "青橙校招菌");
        appNames.put("it", "青橙校招菌");
        appNames.put("yingyu", "青橙英语四六级");
        appNames.put("bangong", "青橙办公");
        appNames.put("souti", "火星搜题");
    }

    /**
     * Shorter display names under the same eleven keys as appNames.
     */
    public static final Map<String, String> shortNames = new HashMap<>();

    static {
        shortNames.put("zj", "青橙教师");
        shortNames.put("sikao", "青橙司考");
        shortNames.put("kaoyan", "青橙考研");
        shortNames.put("kuaiji", "青橙会计");
        shortNames.put("jzs", "青橙建造师");
        shortNames.put("yixue", "青橙医考");
        shortNames.put("wangshen", "校招菌");
        shortNames.put("it", "校招菌");
        shortNames.put("yingyu", "青橙英语四六级");
        shortNames.put("bangong", "青橙办公达人");
        shortNames.put("souti", "火星搜题");
    }

    /**
     * Parsed contents of config.json, set by initConfig and null until then, so
     * getCurrentCourseSet and getAppKey throw NullPointerException if it never ran.
     */
    public UniConfig config;

    /**
     * Casts the framework's shared instance: it returns null before initConfig, and throws
     * ClassCastException if another FbAppConfig subclass was installed.
     */
    public static SouTiConfig getInstance2() {
        return (SouTiConfig) FbAppConfig.getInstance();
    }

    @Override
    public String getAppName() {
        return "souti";
    }

    @Override
    public String getAppKey() {
        // Prefix of whichever course set getCurrentCourseSet picks.
        return getCurrentCourseSet().getPrefix();
    }

    @Override
    public String getHostUrl() {
        // Reads the app_name string resource through the context held by ActivityManager2, so that
        // manager must already have a context.
        return ActivityManager2.getInstance().getContext().getString(R.string.app_name);
    }

    @Override
    public String getPlatformName() {
        return "1.2.16.4";
    }

    @Override
    public Class<? extends FbActivity> getMainActivityClass() {
        return HomeActivity.class;
    }

    @Override
    public List<Class> getExcludedActivityClasses() {
        // A new list is built on each call, so a caller changing it does not affect later results.
        ArrayList<Class> classes = new ArrayList<>();
        classes.add(NormalSelectLoginActivity.class);
        classes.add(LoginRouter.class);
        classes.add(VerificationLoginActivity.class);
        classes.add(PasswordLoginActivity.class);
        return classes;
    }

    @Override
    public ServerType getServerType() {
        return ServerType.ONLINE;
    }

    @Override
    public boolean isDebugMode() {
        return false;
    }

    public static void setServerType(ServerType serverType) {
    }

    /**
     * Double-checked locking on SouTiConfig.class keeps concurrent first calls from creating two
     * instances.
     */
    public static void initConfig() {
        if (instance == null) {
            synchronized (SouTiConfig.class) {
                if (instance == null) {
                    // The instance is assigned before the file is read, so if loading throws,
                    // later calls see a non-null instance and do not load again.
                    instance = new SouTiConfig();
                    InputStream in = null;
                    try {
                        in = ActivityManager2.getInstance().getContext().getAssets().open("config.json");
                        String json = StreamUtils.readToString(in);
                        // Gson maps JSON keys onto UniConfig's public fields by name.
                        UniConfig config = JsonUtils.getGson().fromJson(json, UniConfig.class);
                        ((SouTiConfig) instance).config = config;
                        CourseSetStore.getInstance().setCourseSet(config.getCourseSet());
                        KeCourseSetStore.getInstance().setKeCourseSet(config.getKeCourseSet());
                    } catch (Throwable e) {
                        // Any failure, from a missing asset to malformed JSON, is rethrown
                        // unchecked and stops initialization.
                        throw new RuntimeException(e);
                    } finally {
                        if (in != null) {
                            // Runs on success and failure alike, so the asset stream is closed
                            // even when parsing throws.
                            StreamUtils.closeQuietly(in);
                        }
                    }
                }
            }
        }
    }

    public UniConfig getConfig() {
        return this.config;
    }

    public CourseSet getCurrentCourseSet() {
        // Example: a list [A, B] yields A, while a null or empty list falls back to the single
        // courseSet field, which may itself be null.
        List<CourseSet> courseSetList = getConfig().getCourseSetList();
        if (courseSetList != null && !courseSetList.isEmpty()) {
            return courseSetList.get(0);
        }
        return getConfig().getCourseSet();
    }

    /**
     * Shape of config.json as Gson fills it; isDebug and isNotOnline return false whatever the
     * file says.
     */
    public static class UniConfig extends BaseData {


        public CourseSet courseSet;

        public List<CourseSet> courseSetList;

        public boolean isMultiCourseSet;

        public KeCourseSet keCourseSet;

        public CourseSet getCourseSet() {
            return this.courseSet;
        }

        public List<CourseSet> getCourseSetList() {
            return this.courseSetList;
        }

        public KeCourseSet getKeCourseSet() {
            return this.keCourseSet;
        }

        public boolean isDebug() {
            return false;
        }

        public boolean isMultiCourseSet() {
            return this.isMultiCourseSet;
        }

        public boolean isNotOnline() {
            return false;
        }
    }

}
