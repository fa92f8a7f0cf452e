package unnamed;

/**
 * The feed's default content style: everything shown, and 0 for colour, spacing, size and line
 * limit, which the content views read as "keep the layout's own".
 */
public class ContentStyleUtils {

    public static boolean isHideContent(ContentStyleProvider provider) {
        return false;
    }

    public static int getContentColor(ContentStyleProvider provider) {
        return 0;
    }

    public static int getContentLineSpacing(ContentStyleProvider provider) {
        return 0;
    }

    public static int getContentSize(ContentStyleProvider provider) {
        return 0;
    }

    public static int getMaxContentLines(ContentStyleProvider provider) {
        return 0;
    }

    public static boolean isHideFrom(ContentStyleProvider provider) {
        return false;
    }

    public static boolean isExpandable(ContentStyleProvider provider) {
        return false;
    }
}
