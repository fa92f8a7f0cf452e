package unnamed;

/** Base of the page infos (see AbstractPageInfo). */
public abstract class PageInfoBase {
}
