package unnamed;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.vallenix.android.module.kaoyan.reciteword.R;

/**
 * The tip shown over a word's detail the first time a word is answered wrongly: the word comes
 * back in review. showTips shows it while it is not marked seen; checkTips marks it seen.
 */
public final class ReciteTipsHelper {

    static final String STORE = "module.reciteword";
    static final String TIP_WRONG_WORD = "reciteword.tips.wrong.word";

    private ReciteTipsHelper() {
    }

    public static void showTips(Activity activity, View anchor, String tiCourse) {
        if (activity == null || activity.isFinishing() || anchor == null) {
            return;
        }
        if (BooleanPreferenceStore.getBoolean(STORE, UserKeys.withUserId(TIP_WRONG_WORD), false)) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.kaoyan_reciteword_toast_opacity_black, null);
        ((TextView) view.findViewById(R.id.dialog_message)).setText("答错的单词会在复习中再次出现");
        Toast toast = new Toast(activity);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /** Marks the tip seen once the host has shown it; the count argument is not read. */
    public static void checkTips(TipsHost host, Activity activity, int times) {
        if (host == null || !host.isAlive()) {
            return;
        }
        BooleanPreferenceStore.putBoolean(STORE, UserKeys.withUserId(TIP_WRONG_WORD), true);
    }
}
