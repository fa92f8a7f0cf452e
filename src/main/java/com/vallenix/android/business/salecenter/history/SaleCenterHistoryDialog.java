/*
 * Shows a plain dialog with the history layout, closed by a tap anywhere on its root.
 */
package com.vallenix.android.business.salecenter.history;

import android.app.Activity;
import android.app.Dialog;

import com.vallenix.android.business.pay.databinding.SaleCenterHistoryDialogBinding;

import unnamed.HistoryProvider;

/**
 * The sale centre's history dialog, opened from the title bar's history icon.
 */
public class SaleCenterHistoryDialog {

    public static void show(Activity activity, HistoryProvider<?> historyProvider) {
        // A null provider shows nothing; otherwise the provider is not read here.
        if (historyProvider == null) {
            return;
        }
        Dialog dialog = new Dialog(activity);
        SaleCenterHistoryDialogBinding binding = SaleCenterHistoryDialogBinding.inflate(activity.getLayoutInflater());
        // The listener captures the dialog built above, so a tap on the root layout dismisses
        // exactly this dialog.
        binding.rootLayout.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(binding.getRoot());
        dialog.show();
    }
}
