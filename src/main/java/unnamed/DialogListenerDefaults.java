package unnamed;

/** What a dialog listener does where it doesn't say otherwise: nothing on cancel or dismiss. */
public class DialogListenerDefaults {

    public static void onCancel(MessageDialog.Listener listener) {
    }

    public static void onDismiss(MessageDialog.Listener listener) {
    }
}
