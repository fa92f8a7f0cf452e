package unnamed;

/**
 * The name a page is logged under when it gives none of its own.
 */
public final class PageNameHelper {

    private PageNameHelper() {
    }

    /** The page's class name, as FbActivity.getPageName gives it. */
    public static String getDefaultPageName(Object page) {
        return page.getClass().getSimpleName();
    }

    public static String getPageName(Object page) {
        return getDefaultPageName(page);
    }
}
