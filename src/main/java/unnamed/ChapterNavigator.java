package unnamed;

import android.content.Context;

/**
 * Where a search's result screens lead back to: the text search (empty, or with the searched text)
 * and the photo search's camera.
 */
public final class ChapterNavigator {

    private ChapterNavigator() {
    }

    public static boolean toSearch(Context context, String from) {
        return SearchNavigator.toTextSearch(context, from);
    }

    public static boolean toSearchWithText(Context context, String text, String from) {
        return Router.getInstance().open(context, new RouteRequest.RouteBuilder()
                .path("/souti/textSearch").param("text", text).param("from", from).build());
    }

    /** From an answer directory to the photo search; from is the page it was opened from. */
    public static boolean navigate(Context context, String from) {
        return SearchNavigator.toPictureSearch(context, from);
    }

    public static boolean launch(Context context) {
        return SearchNavigator.toPictureSearch(context, "拍照搜索结果页");
    }
}
