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

    /** A guide tip's target is tracked and enabled, has no parent and is not the last one. */
    public static boolean isEnabled(TipGuide.TipTarget target) {
        return true;
    }

    public static boolean isTrackable(TipGuide.TipTarget target) {
        return true;
    }

    public static TipGuide.TipTarget getParent(TipGuide.TipTarget target) {
        return null;
    }

    public static boolean isLast(TipGuide.TipTarget target) {
        return false;
    }
}
