package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts shown over a screen.
 */
public class ToastUtil {

    public static void toast(Context context, CharSequence text) {
        ToastUtils.showShort(text);
    }
}
