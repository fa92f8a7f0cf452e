/*
 * Handles a message dialog's buttons for the BestSign web page. Decline finishes the activity that
 * owns the web interface, and confirm passes action and args to WebInterface.execute. Cancel and
 * dismiss go to the shared DialogCallbacks handlers.
 */
package unnamed;

import com.vallenix.android.module.pay.payagreement.BestSignWebView;

public class BestSignCallback implements MessageDialog.ButtonListener {

    public final BestSignWebView.WebInterface owner;
    public final Runnable action;
    public final String[] args;

    public BestSignCallback(BestSignWebView.WebInterface owner, Runnable action, String[] args) {
        this.owner = owner;
        this.action = action;
        this.args = args;
    }

    @Override
    public void onDecline() {
        BestSignWebView.getActivity(owner.outer).finish();
    }

    @Override
    public void onConfirm() {
        BestSignWebView.WebInterface.execute(owner, action, args);
    }

    @Override
    public void onCancel() {
        DialogCallbacks.onCancel(this);
    }

    @Override
    public void onDismiss() {
        DialogCallbacks.onDismiss(this);
    }
}
