package unnamed;

/**
 * The default bodies of the dialog listeners' callbacks (they do nothing), for listeners that
 * override a callback only to keep its default.
 */
public class DialogCallbacks {

    public static void onCancel(Object listener) {
    }

    public static void onConfirm(Object listener) {
    }

    public static void onDismiss(Object listener) {
    }

    public static void onDismissed(Object listener) {
    }

    public static void onNegativeClick(Object listener) {
    }
}
