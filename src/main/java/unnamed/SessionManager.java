package unnamed;

import com.vallenix.android.business.common.exception.NotLoginException;
import com.vallenix.android.business.common.model.User;

/**
 * The current session as the runtime sees it: a signed-in user or a tourist both count as logged
 * in.
 */
public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }

    public boolean isLogin() {
        AccountManager account = AccountManager.getInstance();
        return account.isLogin() || account.isTourist();
    }

    public int getUserId() throws NotLoginException {
        if (!isLogin()) {
            throw new NotLoginException();
        }
        return AccountManager.getInstance().getUserId();
    }

    /** Stores the fresh user data from the server. */
    public void setUser(User user) {
        AccountManager.getInstance().updateUser(user);
    }

    /** The name shown for the session: phone, else email, else the account name. */
    public String getLoginName() {
        User user = AccountManager.getInstance().getUser();
        if (user != null) {
            if (!TextHelper.isEmpty(user.getPhone())) {
                return user.getPhone();
            }
            if (!TextHelper.isEmpty(user.getEmail())) {
                return user.getEmail();
            }
        }
        return AccountManager.getInstance().getAccountName();
    }

    public void logout() {
        AccountManager.getInstance().logout();
    }
}
