package unnamed;

/**
 * How a post's content is drawn in one list: hidden media, text colour, spacing and size, line
 * limit, the source line, expanding. ContentStyleUtils holds the feed's defaults.
 */
public interface ContentStyleProvider {
    boolean isHideContent();

    int getContentColor();

    int getContentLineSpacing();

    int getContentSize();

    int getMaxContentLines();

    boolean isHideFrom();

    boolean isExpandable();
}
