/*
 * Lets the user rename the pen that is being configured. It takes that pen from
 * PenConfigActivity.configPen() and fills the edit box with its current alias. On confirm it trims
 * the input, sets the trimmed text as the pen's alias and saves the pen through PenStore, then
 * returns RESULT_OK.
 */
package com.vallenix.android.smartpen.config;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.smartpen.databinding.SmartpenConfigNameActivityBinding;
import com.vallenix.android.smartpen.manager.Pen;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.PenStore;

/**
 * Renames the paired pen: the name is kept with the pen's record, so it shows again after a
 * reconnect. An empty name is refused with a tip.
 */
@Route("/smartpen/config/name")
public class PenNameActivity extends BaseActivity {

    @ViewBinding
    public SmartpenConfigNameActivityBinding binding;

    public Pen pen;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pen = PenConfigActivity.configPen();
        // With no pen under configuration there is nothing to rename, so the screen closes at
        // once; the return keeps the setup below from reading a null pen.
        if (pen == null) {
            finish();
            return;
        }
        binding.titleBar.setTitle("智能笔名称");
        binding.editText.setText(pen.alias);
        // Puts the cursor after the current alias, so typing continues the name instead of
        // starting before it.
        binding.editText.setSelection(binding.editText.length());
        binding.confirmButton.setPrimaryStyle(R.color.smartpen_text_connected);
        binding.confirmButton.setOnClickListener(v -> {
            String name = binding.editText.getText().toString().trim();
            // After trim, input made only of spaces also counts as empty, so only the tip is set
            // and the screen stays open.
            if (name.isEmpty()) {
                binding.tipView.setText("名称不能为空");
                return;
            }
            // The alias is set on the pen before savePen, so the saved record carries the new
            // name.
            pen.alias = name;
            PenStore.getInstance().savePen(pen);
            setResult(RESULT_OK);
            finish();
        });
    }
}
