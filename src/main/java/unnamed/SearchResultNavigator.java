/*
 * Serializes a photo search's response to JSON with the shared Gson and opens the solution screen,
 * passing that JSON as the searchResultJson string.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;

/**
 * Opens the photo search's result screen with the search's answer.
 */
public class SearchResultNavigator {

    public static void open(Context context, SearchQuestionRsp searchQuestionRsp) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/souti/scanSearch/solution");
        builder.putString("searchResultJson", JsonUtils.getGson().toJson(searchQuestionRsp));
        Router.getInstance().open(context, builder.build());
    }
}
