package unnamed;

/**
 * Builds the full URL of a community endpoint from its path; a full URL is kept as it is.
 */
public final class UrlBuilder {

    public static String build(String path) {
        if (path != null && (path.startsWith("http://") || path.startsWith("https://"))) {
            return path;
        }
        return MomentApi.url(path);
    }
}
