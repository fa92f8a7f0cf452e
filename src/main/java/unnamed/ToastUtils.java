package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable show = () -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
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
}
