/*
 * Only an opened packet triggers anything: it shows the share dialog on the held activity with the
 * packet's url and best-luck position, while cancel and dismiss do nothing.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.pay.huabei.RedPacketShareDialog;

/**
 * Once the user opens an order's red packet, offers to share its link.
 */
public class RedPacketShareCallback implements RedPacketShareDialog.ShareResultListener {
    public final FbActivity activity;

    public RedPacketShareCallback(FbActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRedPacketOpened(String url, int bestLuckPosition) {
        // The anonymous DialogListener overrides nothing.
        RedPacketShareDialog.showShareDialog(activity, url, bestLuckPosition, new BaseDialog.DialogListener() {
        });
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onDismiss() {
    }
}
