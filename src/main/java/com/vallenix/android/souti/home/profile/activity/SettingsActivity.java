/*
 * Settings screen. It binds its layout by hand and links the privacy rows to the browser route. It
 * opens the system's app details page for permissions and keeps a recommendation on/off flag in
 * SharedPreferences. It shows the cache directory's size and can empty it, and opens the feedback,
 * about and consent-withdrawal screens by route. The recommendation and cache rows redraw their
 * description right after each change.
 */
package com.vallenix.android.souti.home.profile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.ViewGroup;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeProfileSettingsActivityBinding;

import java.io.File;

import unnamed.PrivacyLinks;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;

/**
 * Settings: privacy pages, system permissions, personalised recommendation, cache, feedback,
 * about, and withdrawing the privacy consent.
 */
@Route("/profile/settings")
public class SettingsActivity extends BaseActivity {

    /**
     * The preferences file and key of the recommendation flag; with no stored value the flag reads
     * as true.
     */
    public static final String PREFS = "souti_settings";
    public static final String KEY_RECOMMEND = "recommend_enabled";

    public SoutiHomeProfileSettingsActivityBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.souti_home_profile_settings_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // Binds the first child of the content view, so it needs the base onCreate to have set
        // getLayoutId's layout first; otherwise getChildAt(0) is null.
        binding = SoutiHomeProfileSettingsActivityBinding.bind(content.getChildAt(0));
        binding.titleBar.setTitle(getString(R.string.souti_home_settings_title));

        binding.personInfoListCell.setOnClickListener(v -> openBrowser(PrivacyLinks.userPrivacyUrl()));
        binding.thirdSdkListCell.setOnClickListener(v -> openBrowser(PrivacyLinks.userPrivacyUrl()));
        binding.simplePrivacyCell.setOnClickListener(v -> openBrowser(PrivacyLinks.userPrivacyUrl()));
        binding.permissionManagerCell.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // A package: uri with this app's package name makes the details action open this app's
            // own system settings page.
            intent.setData(Uri.fromParts("package", getPackageName(), null));
            startActivity(intent);
        });

        showRecommendState();
        binding.recommendConfigCell.setOnClickListener(v -> {
            // Writes the opposite of the current value (default true). apply updates the in-memory
            // preferences at once, so showRecommendState right after it reads the new value.
            getPrefs().edit().putBoolean(KEY_RECOMMEND, !isRecommendEnabled()).apply();
            showRecommendState();
        });

        showCacheSize();
        binding.cleanCacheCell.setOnClickListener(v -> {
            // Only the cache directory's contents are removed; the directory itself stays, and its
            // size is measured again.
            deleteChildren(getCacheDir());
            showCacheSize();
            ToastUtils.show(R.string.souti_home_settings_cache_cleaned);
        });

        binding.feedbackCell.setOnClickListener(v -> Router.getInstance().open(this, "/profile/feedback"));
        binding.aboutCell.setOnClickListener(v -> Router.getInstance().open(this, "/profile/about"));
        binding.revokePrivacyCell.setOnClickListener(v -> Router.getInstance().open(this, "/account/revoke/privacy"));
    }

    public SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    public boolean isRecommendEnabled() {
        return getPrefs().getBoolean(KEY_RECOMMEND, true);
    }

    public void showRecommendState() {
        binding.recommendConfigCell.setDesc(getString(isRecommendEnabled()
                ? R.string.souti_home_settings_recommend_on : R.string.souti_home_settings_recommend_off));
    }

    public void showCacheSize() {
        long size = sizeOf(getCacheDir());
        // Bytes to megabytes with one decimal: 1,572,864 bytes shows as "1.5M".
        binding.cleanCacheCell.setDesc(String.format("%.1fM", size / 1024f / 1024f));
    }

    /**
     * Recursive sum of file lengths. A null or missing file gives 0, and a directory whose listing
     * is null adds nothing.
     */
    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /**
     * Depth-first: a subdirectory's children are deleted before the subdirectory, because
     * File.delete fails on a non-empty directory. Delete results are ignored, so anything that
     * can't be removed stays, and dir itself is kept.
     */
    public static void deleteChildren(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }

    public void openBrowser(String url) {
        Router.getInstance().open(this, new RouteRequest.RouteBuilder().path("/browser").param("url", url).build());
    }
}
