/*
 * About screen. It shows the app's version name in the version text and on the update row; tapping
 * the update row only shows a toast. The agreement, privacy and legal rows each open a web page
 * through the router's /browser route, passing the page's url as the url parameter.
 */
package com.vallenix.android.souti.home.profile.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.souti.home.R;
import com.vallenix.android.souti.home.databinding.SoutiHomeProfileAboutActivityBinding;
import com.vallenix.android.viewbinding.ViewBinding;

import unnamed.PrivacyLinks;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ToastUtils;

/**
 * About: the app's logo and version, and the agreement, privacy and legal pages.
 */
@Route("/profile/about")
public class AboutActivity extends BaseActivity {

    @ViewBinding
    public SoutiHomeProfileAboutActivityBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.setTitle(getString(R.string.souti_home_about_title));
        // The version name fills the version string resource's placeholder.
        binding.textVersion.setText(getString(R.string.souti_home_about_version, getVersionName()));
        binding.versionsUpdate.setDesc(getVersionName());
        binding.versionsUpdate.setOnClickListener(v -> ToastUtils.show(R.string.souti_home_about_latest));
        // The agreement pages are web pages, shown in the app's browser screen.
        binding.userAgreement.setOnClickListener(v -> openPage(PrivacyLinks.userAgreementUrl()));
        binding.privacyLink.setOnClickListener(v -> openPage(PrivacyLinks.userPrivacyUrl()));
        binding.legalDeclaration.setOnClickListener(v -> openPage(PrivacyLinks.userAgreementUrl()));
    }

    /**
     * Reads versionName of this app's own package. It gives an empty string when that name is
     * unset or the lookup fails, so the version text never shows null.
     */
    public String getVersionName() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Any web page link on this screen goes through here, as the url parameter of the /browser
     * route.
     */
    public void openPage(String url) {
        Router.getInstance().open(this, new RouteRequest.RouteBuilder().path("/browser").param("url", url).build());
    }
}
