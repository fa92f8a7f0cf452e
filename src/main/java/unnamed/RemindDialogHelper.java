package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordHomeGuideDialogBinding;

/**
 * The recite home's guide, shown once to each user over the home: its pictures sit at the height
 * the home gives (the window y of its guide anchor), and a tap anywhere closes it.
 */
public final class RemindDialogHelper {

    static final String KEY = "reciteword.home.remind.guide";

    private RemindDialogHelper() {
    }

    public static void show(Activity activity, DialogManager dialogManager, int anchorY) {
        String key = UserKeys.withUserId(KEY);
        if (BooleanPreferenceStore.get("module.reciteword", key, false)) {
            return;
        }
        // Marked before showing: closing the guide at once still counts as seen.
        BooleanPreferenceStore.put("module.reciteword", key, true);
        BaseDialog dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                KaoyanRecitewordHomeGuideDialogBinding binding =
                        KaoyanRecitewordHomeGuideDialogBinding.inflate(LayoutInflater.from(getContext()));
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.guideContainer.getLayoutParams();
                params.topMargin = Math.max(0, anchorY);
                binding.guideContainer.setLayoutParams(params);
                binding.getRoot().setOnClickListener(v -> dismiss());
                setContentView(binding.getRoot());
                // The guide covers the whole screen, so its pictures sit at the anchor's own height.
                if (getWindow() != null) {
                    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
            }
        };
        dialog.show();
    }
}
