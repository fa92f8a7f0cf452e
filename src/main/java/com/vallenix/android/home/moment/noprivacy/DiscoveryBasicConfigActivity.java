/*
 * Screen at route /discovery/basic/mode that shows a switch preset from the useBasicMode request
 * parameter. When the user presses back, it returns the switch's current state as the activity
 * result and then closes.
 */
package com.vallenix.android.home.moment.noprivacy;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.moment.databinding.MomentBasicConfigActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.BackPressedCallback;

@Route({"/discovery/basic/mode"})
public class DiscoveryBasicConfigActivity extends BaseActivity {

    @RequestParam
    public boolean useBasicMode;

    @ViewBinding
    public MomentBasicConfigActivityBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding.basicSwitch.setChecked(this.useBasicMode);
        getOnBackPressedDispatcher().addCallback(new BackPressedCallback(true) {
            @Override
            public void handleBackPressed() {
                // -1 is RESULT_OK and 0 is RESULT_CANCELED, so a checked switch reads as OK to the
                // caller; setResult has to come before finish() for the result to reach it.
                DiscoveryBasicConfigActivity.this.setResult(DiscoveryBasicConfigActivity.this.binding.basicSwitch.isChecked() ? -1 : 0);
                DiscoveryBasicConfigActivity.this.finish();
            }
        });
    }
}
