package unnamed;

import android.content.Context;

/**
 * Opens a link from content (banners, messages): web addresses in the app's browser screen,
 * anything else as a route of {@link Router}.
 */
public class UrlRouter {

    public static final UrlRouter INSTANCE = new UrlRouter();

    public static UrlRouter getInstance() {
        return INSTANCE;
    }

    public boolean open(Context context, String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return Router.getInstance().open(context,
                    new RouteRequest.RouteBuilder().path("/browser").param("url", url).build());
        }
        return Router.getInstance().open(context, url);
    }
}
