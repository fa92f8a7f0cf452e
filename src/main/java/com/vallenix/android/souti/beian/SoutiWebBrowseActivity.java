/*
 * Registers under the route "/browser" with priority 1, reusing the parent browser and disabling
 * file access in its web view after creation.
 */
package com.vallenix.android.souti.beian;

import android.os.Bundle;

import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.souti.activity.WebBrowseActivity;

@Route(value = "/browser", priority = 1)
public class SoutiWebBrowseActivity extends WebBrowseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setAllowFileAccess(false);
    }
}
