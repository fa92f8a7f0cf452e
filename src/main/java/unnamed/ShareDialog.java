package unnamed;

import com.vallenix.android.common.activity.FbActivity;

/**
 * The share dialog of a community object (e.g. a question): the app's share dialog on the given
 * channels, whose callback a screen may wrap through createCallback.
 */
public class ShareDialog extends com.vallenix.android.module.share.ShareDialog {

    public final Object target;

    public ShareDialog(FbActivity activity, int[] shareTypes, ArticlePredicate<Integer, ShareChannel.ShareHost> hostFactory,
                       Object target) {
        super(activity, activity.getDialogManager(), hostFactory, shareTypes);
        this.target = target;
    }

    @Override
    public ShareChannel.ShareCallback createShareCallback(int shareType) {
        return createCallback(shareType);
    }

    public ShareChannel.ShareCallback createCallback(int shareType) {
        return super.createShareCallback(shareType);
    }

    public void show(boolean showDialog) {
        showDialog(showDialog);
    }
}
