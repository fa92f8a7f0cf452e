/*
 * Shows a permission settings screen. On create it wires the back button and fills a list with a
 * PermissionAdapter. On every resume it tells that adapter its data changed, so all rows are bound
 * again when the user comes back to the screen.
 */
package com.vallenix.android.setting.base.permission;

import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.setting.base.databinding.SettingPermissionManageActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PermissionAdapter;

@Route("/setting/permission")
public class PermissionManageActivity  extends BaseActivity {

    @ViewBinding public SettingPermissionManageActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.back.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The list is decorated before the adapter is attached.
        PermissionAdapter.decorate(binding.permissionList);
        binding.permissionList.setAdapter(new PermissionAdapter());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Skips the refresh when no adapter is attached. Otherwise notifyDataSetChanged rebinds
        // every visible row.
        if (binding.permissionList.getAdapter() != null) {
            binding.permissionList.getAdapter().notifyDataSetChanged();
        }
    }
}
