/*
 * Every toast overload ends in show(Context, CharSequence). That method returns quietly on a null
 * context or message, uses the application context when there is one, and shows the toast on the
 * main thread. The empty-tip pair shares one TextView per container, found by its tag.
 * showEmptyTip adds that view the first time and updates it afterwards; hideEmptyTip only hides
 * it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Short toasts, from any thread (shown on the main thread), with the application's context unless
 * one is given.
 */
public class ToastUtils {

    public static void show(Context context, CharSequence message) {
        if (context == null || message == null) {
            return;
        }
        // The application context keeps the toast from holding on to an activity. The given
        // context is used only when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
        // On the main thread the toast shows at once. From any other thread it is posted to the
        // main looper, so the call returns before the toast appears.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    public static void show(CharSequence message) {
        show(AppContext.get(), message);
    }

    public static void show(int messageRes) {
        Context context = AppContext.get();
        // The resource id is resolved against the application context before the text reaches
        // show.
        show(context, context.getString(messageRes));
    }

    public static void toast(CharSequence message) {
        show(message);
    }

    public static void toast(int messageRes) {
        show(messageRes);
    }

    public static void toast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showToast(Context context, CharSequence message) {
        show(context, message);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static final String EMPTY_TIP_TAG = "empty_tip";

    /** A tip in the middle of the container, over its list, saying that there is nothing to show. */
    public static void showEmptyTip(ViewGroup container, CharSequence tip) {
        // findViewWithTag also searches the container's descendants. Reusing the tagged view means
        // repeated calls update one tip instead of stacking new ones.
        TextView tipView = container.findViewWithTag(EMPTY_TIP_TAG);
        if (tipView == null) {
            tipView = new TextView(container.getContext());
            tipView.setTag(EMPTY_TIP_TAG);
            tipView.setGravity(Gravity.CENTER);
            tipView.setTextColor(0xFF8A9095);
            tipView.setTextSize(14);
            // MATCH_PARENT in both directions, together with centre gravity, puts the text in the
            // middle of the container.
            container.addView(tipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        tipView.setText(tip);
        tipView.setVisibility(View.VISIBLE);
    }

    public static void hideEmptyTip(ViewGroup container) {
        View tipView = container.findViewWithTag(EMPTY_TIP_TAG);
        if (tipView != null) {
            // The tip is hidden, not removed, so the next showEmptyTip finds it and reuses it.
            tipView.setVisibility(View.GONE);
        }
    }
}
