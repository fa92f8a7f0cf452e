/*
 * Shows a help page for joining a group, taking the group number as a route request parameter. A
 * non-empty number is displayed with a copy button that puts it on the clipboard and confirms with
 * a toast; an empty one hides the whole number row.
 */
package com.vallenix.android.ke.my.detail.help;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.ke.databinding.JoinQqGroupHelpActivityBinding;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringUtils;
import unnamed.ToastHelper;
import unnamed.WindowUtils;

@Route("/episode/joinGroup/help/qq")
public class JoinQQGroupHelpActivity extends BaseActivity {

    @ViewBinding
    public JoinQqGroupHelpActivityBinding binding;

    @RequestParam
    public String qqGroupNumber;

    /**
     * Replaces the base status-bar style with a transparent bar with light-mode icons; a color int
     * of 0 is fully transparent in ARGB.
     */
    @Override
    public void setDefaultStatusBar() {
        // no call super
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
    }

    public final void copyToClipboard(String text) {
        // getSelf() supplies the context for the system clipboard service; the clip gets an empty
        // label and carries only the plain text.
        ClipboardManager clipboard = (ClipboardManager) getSelf().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);

        // The toast shows only after the clip is set, so it confirms a copy that has already
        // happened.
        ToastHelper.show("已复制");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no number the row is hidden and the copy button never gets a listener, so it cannot
        // copy an empty value.
        if (StringUtils.isEmpty(qqGroupNumber)) {
            binding.qqGroupNumberContainer.setVisibility(View.GONE);
        } else {
            binding.qqGroupNumberContainer.setVisibility(View.VISIBLE);

            binding.qqGroupNumber.setText(qqGroupNumber);

            // The listener reads the qqGroupNumber field, copies it, then reports the click to
            // analytics.
            binding.qqGroupNumberCopyButton.setOnClickListener(v -> {
                copyToClipboard(qqGroupNumber);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
