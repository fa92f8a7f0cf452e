/*
 * A trampoline activity with no layout and a transparent status bar. It shows a progress dialog
 * and tries to open the solution page for askId through Router. When Router returns false, it
 * starts an intent carrying the same path on the app's own URI scheme. Either way, it then
 * finishes itself.
 */
package com.vallenix.android.im.quick_ask;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.router.annotation.PathVariable;

import unnamed.Router;

public class QuickAskQuestionRouter extends BaseActivity {
    @PathVariable
    private long askId;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public int getStatusBarColor() {
        return android.R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation is left unchanged on API 26 (Build.VERSION_CODES.O) and forced to portrait
        // on every other version.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
        } else {
            // 强制竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        dialogManager.showProgress(this, "");
        // For example, askId 42 opens "/quickAsk/solution/42".
        if (!Router.getInstance().open(this, String.format("/quickAsk/solution/%s", askId))) {
            Intent i = new Intent();
            i.setData(Uri.parse(String.format("demoapp://app.example/quickAsk/solution/%s", askId)));
            startActivity(i);
        }
        finish();
    }
}
