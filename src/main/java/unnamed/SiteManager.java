package unnamed;

/**
 * The site (the region edition of the question bank) that the user is on; the course lists and
 * the saved current course are kept per site. 0 is the main site.
 */
public class SiteManager {
    public static final SiteManager instance = new SiteManager();

    public int siteId;

    public static SiteManager getInstance() {
        return instance;
    }

    public int getSiteId() {
        return siteId;
    }
}
