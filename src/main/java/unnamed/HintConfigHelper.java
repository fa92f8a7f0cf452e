package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.data.HintConfigData;

/**
 * The recite-word popups the server switches off (recitation/v3/pop_switch), as the home last
 * loaded them, and the "leave in the middle of a group" popup they govern.
 */
public final class HintConfigHelper {

    private static HintConfigData config;

    private HintConfigHelper() {
    }

    public static void save(HintConfigData hintConfig) {
        config = hintConfig;
    }

    public static HintConfigData get() {
        return config;
    }

    /**
     * Leaving a group of words before its end asks first, unless the server switched that popup
     * off. Returns whether the popup took the back press; the callback then hears true to go on
     * studying and false to leave.
     */
    public static boolean handleExit(Activity activity, DialogManager dialogManager, Callback<Boolean> onChoice) {
        if (config != null && config.isMidSkipPop()) {
            return false;
        }
        BaseDialog dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.kaoyan_reciteword_study_quit_dialog, null);
                view.findViewById(R.id.confirm_btn).setOnClickListener(v -> {
                    dismiss();
                    onChoice.accept(true);
                });
                view.findViewById(R.id.cancel_btn).setOnClickListener(v -> {
                    dismiss();
                    onChoice.accept(false);
                });
                setContentView(view);
            }
        };
        dialogManager.show(dialog);
        return true;
    }
}
