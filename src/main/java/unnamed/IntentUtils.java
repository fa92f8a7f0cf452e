/*
 * Starts outside screens from a Context: URLs via ACTION_VIEW, PDFs and files through the app
 * router's /pdf/view route, and the phone dialer, showing a toast when nothing can handle an
 * Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.R;

public class IntentUtils {

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_TASK lets a non-Activity context, such as the application, start the activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort(R.string.tip_no_browser);
        }
    }

    public static void openInBrowser(Context context, String url) {
        // Despite the name, this opens the URL in the router's /pdf/view route like openPdf, not
        // in an external browser.
        openPdf(context, url, context.getString(R.string.no_available_software));
    }

    public static void openPdf(Context context, String pdfUri, String category) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/pdf/view");
        builder.addParam("enableShare", Boolean.TRUE);
        builder.addParam("pdfUri", pdfUri);
        Router.getInstance().open(context, builder.build());
    }

    /** Opens a file that the app keeps (a downloaded PDF) in the in-app PDF view. */
    public static void openFile(Context context, String path) {
        openPdf(context, path, null);
    }

    public static void startActivityAnimated(Activity activity, Intent intent, boolean animated) {
        // The extra is set before starting so the target can read it; the animation runs only
        // after startActivity returns.
        intent.putExtra("anim_left_right", animated);
        activity.startActivity(intent);
        if (animated) {
            AnimUtils.applyLeftRightAnim(activity);
        }
    }

    public static void dialPhone(Activity activity, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        try {
            IntentUtils.startActivityAnimated(activity, intent, true);
        } catch (Exception e) {
            ToastUtils.showShort("没有可用的拨号应用");
        }
    }
}
