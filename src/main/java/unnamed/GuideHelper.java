package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;

/**
 * Shows a guide once: a guide of a given version that has been shown is not shown again.
 */
public class GuideHelper {

    public static void show(QuestionGuide guide, Activity activity, int version) {
        String key = "english_question_guide_shown_" + version;
        if (activity == null || activity.isFinishing() || SPUtils.getInstance().getBoolean(key, false)) {
            return;
        }
        SPUtils.getInstance().put(key, true);
        guide.show();
    }
}
