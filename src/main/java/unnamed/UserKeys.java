/*
 * Suffixes a key with the current user id, so "draft" becomes "draft_42".
 */
package unnamed;

public final class UserKeys {
    public static String withUserId(String key) {
        return String.format("%s_%s", key, Integer.valueOf(AccountManager.getInstance().getUserId()));
    }
}
