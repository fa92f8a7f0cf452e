package unnamed;

/**
 * Where the router's current request comes from: OVERRIDING while a WebView hands it a link the
 * page is about to load.
 */
public enum WebUrlState {
    NORMAL,
    OVERRIDING
}
