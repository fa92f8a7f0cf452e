package unnamed;

import android.content.Context;

import com.vallenix.android.module.souti.base.data.SearchQuestionRsp;

/**
 * Opens a photo search's result by the solution route: a search of the history by its id (and its
 * picture), or a search just made with its whole result.
 */
public class SouTiNavigator {

    public static void openHistoryResult(Context context, long solutionId, String searchPicUrl) {
        Router.getInstance().open(context, new RouteRequest.RouteBuilder().path("/souti/solution")
                .put("solutionId", solutionId).putString("searchPicUrl", searchPicUrl).build());
    }

    public static void openSearchResult(Context context, SearchQuestionRsp rsp) {
        Router.getInstance().open(context, new RouteRequest.RouteBuilder().path("/souti/solution")
                .putString("searchResultJson", JsonUtils.getGson().toJson(rsp)).build());
    }
}
