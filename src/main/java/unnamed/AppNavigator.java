package unnamed;

import android.content.Intent;

import androidx.appcompat.app.AppCompatDelegate;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;

/**
 * The shell's moves between screens: home once the user is known, and what a call that needs a
 * purchase does.
 */
public class AppNavigator {

    /** Opens home in a fresh task and closes the screen that asked. */
    public static void toHome(AppCompatDelegate delegate, FbActivity activity) {
        Router.getInstance().openWithFlags(activity, "/home", 0,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.finish();
    }

    /** The server answered 402: the content needs a purchase. */
    public static void onPaymentRequired(FbActivity activity) {
        ToastUtils.showShort("该内容需要购买后使用");
    }
}
