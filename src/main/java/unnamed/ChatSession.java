package unnamed;

/**
 * The customer-service session: the service account that a started session talks to is kept, so
 * that a later start resumes it.
 */
public class ChatSession {

    public static void setup(String serviceAccount) {
        ImSettings.setImAccount(serviceAccount);
    }
}
