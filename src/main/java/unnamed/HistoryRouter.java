package unnamed;

import android.content.Context;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;

/**
 * Opens a search of the history again: a photo search's result screen loads the search by its id
 * and year, a text search's result screen shows the answer of the text searched again.
 */
public class HistoryRouter {

    public static void openPicResult(Context context, long id, String year, String searchPicUrl) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/souti/scanSearch/solution");
        builder.put("solutionId", id);
        builder.putString("year", year);
        Router.getInstance().open(context, builder.build());
    }

    public static void openTextResult(Context context, SearchQuestionRsp rsp) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/souti/textSearch/solution");
        builder.putString("searchResultJson", JsonUtils.getGson().toJson(rsp));
        Router.getInstance().open(context, builder.build());
    }
}
