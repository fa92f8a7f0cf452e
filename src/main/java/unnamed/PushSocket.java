package unnamed;

/**
 * The app's push socket: messages pushed to the signed-in user, each an action name and its data
 * (e.g. "TIKU_EXERCISE" carries an answer written with the smart pen).
 */
public class PushSocket {

    public interface Listener {
        /** obj is the message's data parsed into the class registered for its action. */
        void onMessage(String action, Object obj);
    }
}
