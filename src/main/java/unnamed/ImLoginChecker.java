/*
 * Turns the chat client's callback login into an observable that emits a single code and then
 * completes; a client already signed in as the same name skips the login.
 */
package unnamed;

import android.app.Activity;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;

/**
 * Signs the app's user in to the customer-service chat as a visitor. Emits 0 when signed in, else
 * the chat service's error code.
 */
public class ImLoginChecker {

    public ApiObservable<Integer> check(Activity activity, int userId) {
        return ApiObservable.create(emitter -> {
            ChatClient client = ChatClient.getInstance();
            // A non-positive userId becomes the empty name, which is sent as both the user name
            // and the password.
            String name = userId > 0 ? String.valueOf(userId) : "";
            if (client.isLoggedInBefore() && name.equals(client.currentUserName())) {
                emitter.onNext(0);
                emitter.onComplete();
                return;
            }
            client.login(name, name, new Callback() {
                @Override
                public void onSuccess() {
                    emitter.onNext(0);
                    emitter.onComplete();
                }

                @Override
                public void onError(int code, String error) {
                    emitter.onNext(code);
                    emitter.onComplete();
                }

                @Override
                public void onProgress(int progress, String status) {
                }
            });
        });
    }
}
