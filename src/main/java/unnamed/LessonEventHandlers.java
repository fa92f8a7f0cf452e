package unnamed;

/**
 * Every handler here is empty. Events passed to them have no effect on the renderer.
 */
public final class LessonEventHandlers {

    public static void onEventA(LessonEvent event, final MarkRenderer markRenderer) {
    }

    public static void onEventB(LessonEvent event, final MarkRenderer markRenderer) {
    }

    public static void onEventC(LessonEvent event, final MarkRenderer markRenderer) {
    }

    public static void onEventD(LessonEvent event, final MarkRenderer markRenderer) {
    }

    public static void onEventE(LessonEvent event, final MarkRenderer markRenderer) {
    }

    public static void onEventF(LessonEvent event, final MarkRenderer markRenderer) {
    }

}
