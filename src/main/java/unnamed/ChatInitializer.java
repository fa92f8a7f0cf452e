package unnamed;

import android.content.Context;

import com.hyphenate.chat.ChatClient;

/**
 * Starts a customer-service session for the signed-in visitor. Emits 0 when it can start, else
 * an error code.
 */
public class ChatInitializer {

    public static final int ERROR_NOT_LOGGED_IN = 201;

    /** The visitor's name as the agent sees it; a user without one shows as 访客. */
    public static String formatNickname(String nickname) {
        return StringUtils.isBlank(nickname) ? "访客" : nickname.trim();
    }

    public ApiObservable<Integer> initSession(Context context, String nickname) {
        return ApiObservable.fromCallable(
                () -> ChatClient.getInstance().isLoggedInBefore() ? 0 : ERROR_NOT_LOGGED_IN);
    }
}
