/*
 * Registers under the route "/account/destroy" with priority 1. Once the parent's onCreate has
 * run, it turns off file access in the inherited web view.
 */
package com.vallenix.android.souti.beian;

import android.os.Bundle;

import com.vallenix.android.module.account.user.DestroyAccountWebActivity;
import com.vallenix.android.router.annotation.Route;

@Route(value = "/account/destroy", priority = 1)
public class SoutiDestroyAccountWebActivity extends DestroyAccountWebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView.getSettings().setAllowFileAccess(false);
    }
}
