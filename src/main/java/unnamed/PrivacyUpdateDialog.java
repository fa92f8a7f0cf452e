package unnamed;

import android.app.Activity;

import com.vallenix.android.app.ui.dialog.DialogManager;

/**
 * Tells of a changed privacy policy and asks again for consent; the callback hears true for
 * 同意 and false for 不同意. It can't be dismissed otherwise.
 */
public class PrivacyUpdateDialog {
    public final MessageDialog dialog;

    public PrivacyUpdateDialog(Activity activity, DialogManager dialogManager, String updateText, Callback<Boolean> callback) {
        dialog = new MessageDialog.Builder(activity)
                .setManager(dialogManager)
                .setTitle("隐私政策更新")
                .setMessage(updateText)
                .setConfirmText("同意")
                .setCancelText("不同意")
                .setCancelable(false)
                .setListener(new MessageDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        callback.accept(true);
                    }

                    @Override
                    public void onCancel() {
                        callback.accept(false);
                    }
                })
                .build();
    }

    public void show() {
        dialog.show();
    }
}
