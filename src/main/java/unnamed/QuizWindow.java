package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.gwy.question.R;

/**
 * The key point guide over a solution screen's first page: shown once (the flag is kept), and
 * taken away by the first touch, which still reaches the page under it.
 */
public class QuizWindow implements FooterHelper {

    @Override
    public void bind(ViewGroup container) {
        if (BooleanPreferenceStore.get("module_gwy_question", "keypoint_tip_shown", false)) {
            return;
        }
        BooleanPreferenceStore.put("module_gwy_question", "keypoint_tip_shown", true);
        // Found by its image: the key point sections of the pages have a tip container of the same id.
        View tipContainer = (View) container.findViewById(R.id.keypoint_tip_img).getParent();
        tipContainer.setVisibility(View.VISIBLE);
        tipContainer.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                tipContainer.setVisibility(View.GONE);
            }
            return false;
        });
    }
}
