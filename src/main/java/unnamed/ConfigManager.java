package unnamed;

import com.vallenix.android.business.common.model.CourseSet;

import java.util.List;

public class ConfigManager extends BaseConfig {
    public static volatile ConfigManager instance;

    public static class ConfigHolder extends ConfigEntryBase {
        public ConfigData data;
    }


    /**
     * Double-checked lazy creation; the field is volatile, so no thread sees a partly built
     * instance.
     */
    public static ConfigManager getInstance() {
        if (instance == null) {
            synchronized (ConfigManager.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /** The course set that the app runs with (assets/config.json), or null before it is loaded. */
    private static CourseSet courseSet() {
        return CourseSetStore.getInstance().getCourseSet();
    }

    public int getCourseSetId() {
        CourseSet courseSet = courseSet();
        return courseSet == null ? 0 : courseSet.getId();
    }

    public String getPrefix() {
        CourseSet courseSet = courseSet();
        return courseSet == null ? null : courseSet.getPrefix();
    }

    /** The course set's first course; 0 when it names none. */
    public int getCourseId() {
        CourseSet courseSet = courseSet();
        List<Integer> courseIds = courseSet == null ? null : courseSet.getCourseIds();
        return courseIds == null || courseIds.isEmpty() ? 0 : courseIds.get(0);
    }
}
