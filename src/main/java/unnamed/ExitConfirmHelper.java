/*
 * Shows a dialog built from the quit-plan layout through the given DialogManager, and hands the
 * user's choice to the callback. The confirm button reports true and the cancel button reports
 * false, and each button dismisses the dialog before it reports. confirmExit returns true in every
 * case, so the caller treats the back press as handled whatever is chosen later.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.kaoyan.reciteword.databinding.KaoyanRecitewordEditPlanQuitDialogBinding;

/**
 * Leaving the first plan setup asks first: keep the plan shown (true) or leave without one (false).
 */
public final class ExitConfirmHelper {

    private ExitConfirmHelper() {
    }

    /** Returns whether the dialog took the back press. */
    public static boolean confirmExit(Activity activity, DialogManager dialogManager, Callback<Boolean> onChoice) {
        // The layout and its listeners are set up in onCreate, after super.onCreate, so the
        // inflater uses the dialog's own context.
        BaseDialog dialog = new BaseDialog(activity, dialogManager, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                KaoyanRecitewordEditPlanQuitDialogBinding binding =
                        KaoyanRecitewordEditPlanQuitDialogBinding.inflate(LayoutInflater.from(getContext()));
                binding.confirmBtn.setOnClickListener(v -> {
                    // The dialog is dismissed before the callback runs, so it is already closing
                    // when the caller acts on the choice.
                    dismiss();
                    onChoice.accept(true);
                });
                binding.cancelBtn.setOnClickListener(v -> {
                    dismiss();
                    onChoice.accept(false);
                });
                setContentView(binding.getRoot());
            }
        };
        dialogManager.show(dialog);
        return true;
    }
}
