package unnamed;

/**
 * The click guard that the page's buttons share.
 */
public final class ClickHelperFactory {

    public static DependencyProvider<ClickWrapper> create() {
        return ClickWrapper::new;
    }
}
