package unnamed;

/** What an AlertDialog.Listener does where it doesn't say otherwise: nothing when shown. */
public class AlertDialogListenerDefaults {

    public static void onShow(AlertDialog.Listener listener) {
    }
}
