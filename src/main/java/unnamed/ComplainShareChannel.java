/*
 * Carries the shared item's report fields. When the share menu picks this channel, it turns them
 * into a route request, builds the route on the calling thread and opens it on the UI thread in
 * whichever activity is current at that moment.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.vallenix.android.module.share.ShareInfo;

/**
 * The share menu's report entry (举报): opens the report screen (/complain/{bizType}) for the
 * shared item.
 */
public class ComplainShareChannel extends ShareChannel {

    public final long bizType;
    public final String bizId;
    public final String comment;
    public final String title;
    public final String payload;

    public ComplainShareChannel(ShareChannel.ShareHost host, long bizType, String bizId, String comment, String title, String payload) {
        super(host);
        this.bizType = bizType;
        this.bizId = bizId;
        this.comment = comment;
        this.title = title;
        this.payload = payload;
    }

    @Override
    public boolean canShare() {
        // The channel is offered only while some activity is tracked as current, because the route
        // needs one to open from.
        return ActivityTracker.getInstance().getCurrentActivity() != null;
    }

    @Override
    public void onShare(ShareInfo shareInfo, ShareChannel.ShareCallback callback) {
        final RouteRequest request = new RouteRequest.RouteBuilder()
                .setPath("/complain/" + bizType)
                .addParam("bizId", bizId)
                .addParam("comment", comment)
                .addParam("title", title)
                .addParam("payload", payload)
                .build();
        // The current activity is looked up again when the posted task runs, so it can differ from
        // the one canShare() saw.
        ThreadUtils.runOnUiThread(() -> Router.getInstance().open(ActivityTracker.getInstance().getCurrentActivity(), request));
    }
}
