package unnamed;

/**
 * Settings of the app's hybrid (web) pages: an optional processor that rewrites a page's URL
 * before it loads.
 */
public class HybridConfig {

    public interface UrlProcessor {
        String apply(String url);
    }

    private static final HybridConfig INSTANCE = new HybridConfig();

    public UrlProcessor urlProcessor;

    public static HybridConfig getInstance() {
        return INSTANCE;
    }

    public UrlProcessor getUrlProcessor() {
        return urlProcessor;
    }
}
