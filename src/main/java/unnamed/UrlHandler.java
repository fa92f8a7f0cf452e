package unnamed;

/**
 * Takes a url that a popup leads to; true when the page handled it itself (e.g. a switch of its
 * own tab), false to open it as a route.
 */
public interface UrlHandler {
    boolean handle(String url);
}
