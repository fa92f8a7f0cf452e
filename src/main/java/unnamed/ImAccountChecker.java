package unnamed;

import com.hyphenate.chat.ChatClient;

/**
 * Tells whether the session with a stored service account is still online.
 */
public class ImAccountChecker {

    public static ApiObservable<Boolean> checkAccount(String account) {
        return ApiObservable.fromCallable(() -> ImSettings.isOnline()
                && account.equals(ImSettings.getImAccount())
                && ChatClient.getInstance().isLoggedInBefore());
    }
}
