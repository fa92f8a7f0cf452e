/*
 * Lazily created singleton. getInstance uses double-checked locking on the class, and the volatile
 * field makes a fully built instance visible to other threads. recordTime ignores its argument.
 */
package unnamed;

public class TimeRecorder {

    public static volatile TimeRecorder instance;

    public TimeRecorder() {
        // The current time is read but not kept.
        System.currentTimeMillis();
    }

    public static TimeRecorder getInstance() {
        if (instance == null) {
            synchronized (TimeRecorder.class) {
                if (instance == null) {
                    instance = new TimeRecorder();
                }
            }
        }
        return instance;
    }

    public void recordTime(long time) {
    }

}
