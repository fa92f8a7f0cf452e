package unnamed;

import android.content.Context;

/**
 * Where the home screen registers the app for pushed messages. The app's push registration
 * (PushRegistrationManager: HMS, Heytap, vivo and MiPush) needs those SDKs, which are not in the
 * build; until they are, this records only that the app asked to be registered.
 */
public class EventRegistry {
    public static final EventRegistry instance = new EventRegistry();

    public boolean registered;

    public static EventRegistry getInstance() {
        return instance;
    }

    public void register(Context context) {
        registered = true;
    }
}
