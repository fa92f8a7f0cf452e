package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.vallenix.android.business.common.model.User;

/**
 * The account kept on this device: the signed-in user, the account name and (encrypted) password
 * to sign in again, the last phone, and a tourist's token. All of it lives in one preferences file.
 */
public class AccountManager {
    private static final String PREFS = "module.account.session";
    private static final String KEY_USER = "user";
    private static final String KEY_ACCOUNT = "account";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_LAST_PHONE = "last_phone";
    private static final String KEY_TOURIST_ID = "tourist_id";
    private static final String KEY_TOURIST_TOKEN = "tourist_token";

    private static AccountManager instance;
    private User user;

    public static synchronized AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppContext.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized User getUser() {
        if (user == null) {
            String json = prefs().getString(KEY_USER, null);
            if (json != null) {
                user = JsonUtils.fromJson(json, User.class);
            }
        }
        return user;
    }

    /** Signs the user in under the given account name; a tourist session ends with it. */
    public synchronized void saveUser(String accountName, User user) {
        this.user = user;
        prefs().edit()
                .putString(KEY_USER, JsonUtils.toJson(user))
                .putString(KEY_ACCOUNT, accountName)
                .remove(KEY_TOURIST_ID)
                .remove(KEY_TOURIST_TOKEN)
                .apply();
    }

    public void saveAccount(String accountName, User user) {
        saveUser(accountName, user);
    }

    /** Keeps the fresh data of the signed-in user, if any. */
    public synchronized void updateUser(User user) {
        if (getUser() != null && user != null) {
            this.user = user;
            prefs().edit().putString(KEY_USER, JsonUtils.toJson(user)).apply();
        }
    }

    public String getAccountName() {
        return prefs().getString(KEY_ACCOUNT, "");
    }

    /** The account that signed in last, kept after logout to prefill the login form. */
    public String getLastAccount() {
        return prefs().getString(KEY_ACCOUNT, "");
    }

    public void savePassword(String encryptedPassword) {
        prefs().edit().putString(KEY_PASSWORD, encryptedPassword).apply();
    }

    public String getSavedPassword() {
        return prefs().getString(KEY_PASSWORD, "");
    }

    public void clearPassword() {
        prefs().edit().remove(KEY_PASSWORD).apply();
    }

    public void savePhone(String phone) {
        saveLastPhone(phone);
    }

    public void saveLastPhone(String phone) {
        prefs().edit().putString(KEY_LAST_PHONE, phone).apply();
    }

    public String getLastPhone() {
        return prefs().getString(KEY_LAST_PHONE, "");
    }

    public void saveTouristToken(int userId, String token) {
        prefs().edit().putInt(KEY_TOURIST_ID, userId).putString(KEY_TOURIST_TOKEN, token).apply();
    }

    public String getTouristToken() {
        return prefs().getString(KEY_TOURIST_TOKEN, null);
    }

    public boolean isTourist() {
        return getUser() == null && getTouristToken() != null;
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    /** A guest is on a tourist account, not signed in (as LoginHelper.isGuest). */
    public boolean isGuest() {
        return isTourist();
    }

    /** Whether the id is the current account's (the signed-in user's, else the tourist's). */
    public static boolean isCurrentUser(int userId) {
        return getInstance().getUserId() == userId;
    }

    /** No signed-in user (a tourist too): pages that need an account send to login. */
    public boolean needLogin() {
        return !isLogin();
    }

    public boolean isLoggedOut() {
        return !isLogin();
    }

    /** The signed-in user's id, else the tourist's, else 0. */
    public int getUserId() {
        User current = getUser();
        if (current != null) {
            return current.getId();
        }
        return prefs().getInt(KEY_TOURIST_ID, 0);
    }

    /** The current account's own folder for the files it keeps (e.g. downloaded papers). */
    public String getFilesDirPath() {
        return FileCachePaths.getBaseDir() + "/" + getUserId();
    }

    /** The signed-in user's nickname, or null without one. */
    public String getNickName() {
        User current = getUser();
        return current != null ? current.getNickname() : null;
    }

    /** Ends the session; the account name and password stay for the next login. */
    public synchronized void logout() {
        user = null;
        prefs().edit().remove(KEY_USER).remove(KEY_TOURIST_ID).remove(KEY_TOURIST_TOKEN).apply();
    }

    /** Forgets everything about the account on this device. */
    public synchronized void clearData() {
        user = null;
        prefs().edit().clear().apply();
    }
}
