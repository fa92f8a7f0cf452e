package unnamed;

import android.content.Context;

/**
 * Opens the two ways to search a question: by photo (the camera screen) and by typed text. "from"
 * names the entry that opened it, for the search screens' statistics.
 */
public class SearchNavigator {

    public static boolean toPictureSearch(Context context, String from) {
        return Router.getInstance().open(context,
                new RouteRequest.RouteBuilder().path("/souti/scan").param("from", from).build());
    }

    public static boolean toTextSearch(Context context, String from) {
        return Router.getInstance().open(context,
                new RouteRequest.RouteBuilder().path("/souti/textSearch").param("from", from).build());
    }
}
