package unnamed;

/**
 * Whether the user may sort the exam-experience tabs: the order is kept per account, so a guest
 * (not signed in) may not.
 */
public class SortPermissionViewModel extends BaseViewModel {

    public boolean isSortPermitted() {
        return !AccountManager.getInstance().isGuest();
    }
}
