/*
 * check gates the guide dialog on a static flag and a private preference. Each of the three
 * buttons dismisses the dialog, and only the positive one goes on to request the permission.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;

import com.vallenix.android.module.souti.suspend.databinding.SoutiSuspendGuildDialogBinding;

/**
 * On the search home: offers the floating search window once per run of the app, unless the user
 * ticked "不再提醒". Accepting goes on to {@link SuspendPermissionHelper#enable}.
 */
public class FloatPermissionHelper {

    public static final String PREFS = "souti_suspend";
    public static final String KEY_NO_REMINDING = "guide_no_reminding";
    /**
     * Static, so it lasts only as long as the process; it is reset only when the app starts again.
     */
    public static boolean shownThisRun;

    public static void check(Fragment fragment) {
        Context context = fragment.getContext();
        if (context == null || shownThisRun) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Defaults to false: with no saved choice, the dialog may show.
        if (prefs.getBoolean(KEY_NO_REMINDING, false)) {
            return;
        }
        // Set before the dialog shows, so closing or declining it still counts as this run's one
        // showing.
        shownThisRun = true;
        AppCompatDialog dialog = new AppCompatDialog(context);
        SoutiSuspendGuildDialogBinding binding = SoutiSuspendGuildDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        binding.positiveBtn.setOnClickListener(v -> {
            dialog.dismiss();
            SuspendPermissionHelper.enable(fragment);
        });
        binding.negativeBtn.setOnClickListener(v -> dialog.dismiss());
        binding.noReminding.setOnClickListener(v -> {
            // apply saves in the background; later checks read true and return before building a
            // dialog.
            prefs.edit().putBoolean(KEY_NO_REMINDING, true).apply();
            dialog.dismiss();
        });
        dialog.show();
    }
}
