package unnamed;

public final class UserKeys {
    /**
     * For example, "draft" for user 42 gives "draft_42".
     */
    public static String withUserId(String str) {
        return String.format("%s_%s", str, Integer.valueOf(AccountManager.getInstance().getUserId()));
    }
}
