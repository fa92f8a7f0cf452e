package unnamed;

import android.app.Activity;

import com.vallenix.android.business.moment.bean.CommunityInfo;

/**
 * Opens the rich post editor (/moment/post/rich/create) for a community; its result comes back to
 * the caller under the request code.
 */
public class RichPostNavigator {

    public static void openRichPost(Activity activity, CommunityInfo communityInfo, long campCommunityId,
            String pageId, int requestCode) {
        RouteRequest request = new RouteRequest.RouteBuilder()
                .setPath("/moment/post/rich/create")
                .putExtra("communityInfo", communityInfo)
                .putExtra("campCommunityId", campCommunityId)
                .putExtra("pageId", pageId)
                .setRequestCode(requestCode)
                .build();
        Router.getInstance().navigate(activity, request);
    }
}
