/*
 * Shows a payment-result dialog with an icon, a message, a retry button and an optional cancel
 * button. The constructor inflates the layout and wires both buttons. Three static helpers build
 * the failure, success and in-progress variants, and each shows its dialog only while the activity
 * is neither finishing nor destroyed. The retry button dismisses the dialog and then runs the
 * caller's Runnable, if one was given.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.vallenix.android.business.pay.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PayResultDialog extends Dialog {
    public PayResultDialog(@NonNull Context context, @DrawableRes int icon, String message,
                           String retryText, Runnable runnable, boolean showCancel) {
        super(context, com.vallenix.android.common.R.style.Fb_Dialog);

        // The layout is inflated without a parent and then set as the content view, so the
        // findViewById calls below search inside it.
        View view = getLayoutInflater().inflate(R.layout.pay_result_dialog, null);
        setContentView(view);

        ImageView iconImageView = (ImageView) findViewById(R.id.icon);
        iconImageView.setImageResource(icon);

        TextView messageView = (TextView) findViewById(R.id.message);
        messageView.setText(message);

        TextView retryTextView = (TextView) findViewById(R.id.retry_text);
        retryTextView.setText(retryText);

        // When cancel is not wanted its view is removed from the layout entirely, leaving retry as
        // the only button that closes the dialog.
        if (!showCancel) {
            findViewById(R.id.cancel).setVisibility(View.GONE);
        } else {
            findViewById(R.id.cancel).setVisibility(View.VISIBLE);
            findViewById(R.id.cancel).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        findViewById(R.id.retry).setOnClickListener(v -> {
            dismiss();
            // runnable may be null; in that case the dialog still closes.
            if (runnable != null) {
                runnable.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static void showFailDialog(Activity activity, Runnable runnable) {
        Dialog dialog = new PayResultDialog(activity, R.drawable.pay_fail_icon,
                activity.getString(R.string.pay_failed), activity.getString(R.string.retry),
                runnable, true);
        // The dialog has already been built, but it is not shown for an activity that is finishing
        // or destroyed, so no window is attached to an activity that is going away.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }

    public static void showSuccessDialog(Activity activity, Runnable runnable) {
        Dialog dialog = new PayResultDialog(activity, R.drawable.pay_ok_icon,
                activity.getString(R.string.pay_succ), activity.getString(R.string.finish),
                runnable, false);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }

    public static void showPayingDialog(Activity activity, Runnable runnable) {
        // Unlike the other two helpers, this one uses a literal message string instead of a string
        // resource.
        Dialog dialog = new PayResultDialog(activity, R.drawable.pay_on_way_icon,
                "订单正在支付中", activity.getString(R.string.btn_know),
                runnable, false);
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        dialog.show();
    }
}
