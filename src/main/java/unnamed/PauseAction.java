package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.dlna.DLNAControlActivity;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpOperation;

/**
 * The control screen's 暂停 button: once the device has done it, the button shows what a next tap
 * does; if the device refuses, a toast says so. The device answers off the main thread, so the
 * change is posted to the button.
 */
public class PauseAction implements ControlCallback {
    public final DLNAControlActivity activity;
    public final ImageView icon;
    public final View button;

    public PauseAction(DLNAControlActivity activity, ImageView icon, View button) {
        this.activity = activity;
        this.icon = icon;
        this.button = button;
    }

    @Override
    public void onSuccess(@Nullable ActionInvocation invocation) {
        button.post(() -> icon.setImageResource(R.drawable.video_control_play_selector));
    }

    @Override
    public void onFailure(@Nullable ActionInvocation invocation, UpnpOperation operation, @Nullable String defaultMsg) {
        button.post(() -> ToastUtils.showShort("暂停失败"));
    }
}
