/*
 * Base for WebRTC playback screens: onCreate checks storage and only then calls the subclass's
 * startPlayback. Failures go to a blocking error dialog whose confirm button closes the screen.
 * The class also serves the presenter host calls for a loading dialog that is created on first
 * use, and passes picture-in-picture calls to PipHelper.
 */
package com.vallenix.android.module.video.play.page.webrtc;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.vallenix.android.module.video.play.page.BaseVideoActivity;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;

import unnamed.DeviceInfo2;
import unnamed.LoadingDialog;
import unnamed.MessageDialog;
import unnamed.PipHelper;
import unnamed.StringUtils2;

public abstract class BaseWebRTCActivity extends BaseVideoActivity implements PlayerPresenter.Host {
    public LoadingDialog loadingDialog;

    @Override
    public void showErrorMessage(@NonNull String message) {
        showErrorDialog(message, null);
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // Created once and reused; the cancelable flag is reapplied on every call, and show is
        // skipped when the dialog is already showing, so repeated calls don't stack.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getSelf(), null);
        }

        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Playback starts only when checkStorage passes; otherwise the error dialog is shown
        // instead.
        if (checkStorage()) {
            startPlayback();
        }
    }

    public boolean checkStorage() {
        // Mount state is checked before free space, so an unmounted store reports the first
        // message. The limit is 300 * 1024 * 1024 = 314,572,800 bytes, so a store with 200 MiB
        // usable fails the second check.
        if (!DeviceInfo2.getInstance().isExternalStorageMounted()) {
            showErrorMessage("存储器异常");
            return false;
        }
        if (DeviceInfo2.getInstance().getStorageDir().getUsableSpace() < 300 * 1024 * 1024) {
            showErrorMessage("剩余存储空间不足");
            return false;
        }
        return true;
    }

    public abstract void startPlayback();

    public void showErrorDialog(@NonNull String message, String subTitle) {
        // The loading dialog is dismissed first so it does not stay over the error.
        dismissLoadingDialog();

        MessageDialog.Builder builder = new MessageDialog.Builder(this);
        builder.setManager(getDialogManager());
        builder.setMessage(message);
        // With cancel disabled and no cancel text, confirm is the only way out, and it finishes
        // the activity.
        builder.setCancelable(false);
        builder.setCancelText(null);
        builder.setConfirmText("确定");
        builder.setListener(new MessageDialog.Listener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        // With a subtitle, the message moves to the title and the subtitle becomes the body;
        // otherwise the message alone is the body.
        if (!StringUtils2.isEmpty(subTitle)) {
            builder.setTitle(message);
            builder.setMessage(subTitle);
        }

        builder.build().show();
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public boolean isPipMode() {
        return PipHelper.isPipMode(this);
    }

    @Override
    public void setPipMode(boolean pipMode) {
        PipHelper.setPipMode(this, pipMode);
    }

    @Override
    public void updateProgress(long position, long duration, boolean hasStarted) {
        PipHelper.updateProgress(this, position, duration, hasStarted);
    }

    @Override
    public void exitPip() {
        PipHelper.exitPip(this);
    }
}
