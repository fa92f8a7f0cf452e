package unnamed;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;

/**
 * Ends the "connecting" wait of the device search: once the device plays the media, the control
 * screen opens; if it does not, the device is let go and a toast says the connection failed.
 */
public class ConnectCallback implements ControlCallback {
    public final FbActivity activity;
    public final DlnaController controller;
    public final RouteRequest controlRequest;

    public ConnectCallback(FbActivity activity, DlnaController controller, RouteRequest controlRequest) {
        this.activity = activity;
        this.controller = controller;
        this.controlRequest = controlRequest;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation invocation) {
        activity.runOnUiThread(() -> {
            activity.getDialogManager().dismissProgress();
            Router.getInstance().open(activity, controlRequest);
        });
    }

    @Override
    public void onFailure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String defaultMsg) {
        DlnaManager.getInstance().release(controller);
        activity.runOnUiThread(() -> {
            activity.getDialogManager().dismissProgress();
            ToastUtils.showShort("连接设备失败");
        });
    }
}
