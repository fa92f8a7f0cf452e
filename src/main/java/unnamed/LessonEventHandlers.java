/*
 * Static hooks for create, destroy, pause, resume, start and stop, each taking a LifecycleListener
 * and a MarkRenderer; every body is empty, so calling any of them has no effect.
 */
package unnamed;

public final class LessonEventHandlers {

    public static void onCreate(LifecycleListener listener, final MarkRenderer markRenderer) {
    }

    public static void onDestroy(LifecycleListener listener, final MarkRenderer markRenderer) {
    }

    public static void onPause(LifecycleListener listener, final MarkRenderer markRenderer) {
    }

    public static void onResume(LifecycleListener listener, final MarkRenderer markRenderer) {
    }

    public static void onStart(LifecycleListener listener, final MarkRenderer markRenderer) {
    }

    public static void onStop(LifecycleListener listener, final MarkRenderer markRenderer) {
    }

}
