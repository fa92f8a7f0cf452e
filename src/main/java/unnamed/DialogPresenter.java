package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.vallenix.android.common.fragment.dialog.FbDialogFragment;

/**
 * Lifecycle side of an FbDialogFragment; it sends the dialog's events as local broadcasts, which
 * the host page receives through its broadcast config.
 */
public class DialogPresenter {

    public final FbDialogFragment dialog;

    public BroadcastHelper broadcastHelper;

    public DialogPresenter(FbDialogFragment dialog) {
        this.dialog = dialog;
    }

    public void onCreate(Bundle savedInstanceState) {
        broadcastHelper = dialog.createBroadcastHelper();
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        broadcastHelper = null;
    }

    /**
     * The presenter handles no menu item itself.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void sendBroadcast(Intent intent) {
        Context context = dialog.getActivity() != null ? dialog.getActivity() : dialog.getContext();
        if (context != null) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    }

    public void sendBroadcast(IntentWrapper wrapper) {
        sendBroadcast(wrapper.getIntent());
    }
}
