/*
 * Activity opened by a route that carries a course prefix and episode id; it loads that episode
 * through VideoRouterUtil and closes itself once the player is routed to or an error has been
 * reported. The query value downloadEnable is passed on to the player route, and the status bar is
 * made transparent.
 */
package com.vallenix.android.module.video;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import unnamed.WindowUtils;

@Route(value = {"/{kePrefix}/episode/{episodeId}/play"})
public class VideoRouter extends BaseActivity {
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long episodeId;
    @RequestParam
    public int bizType;
    @RequestParam
    public long bizId = 0;
    @RequestParam
    public boolean downloadEnable = true;

    @Override
    public int getStatusBarColor() { // translucent
        return android.R.color.transparent;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes any returned data back as RESULT_OK whatever the result code, then closes.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtils.setStatusBarTransparent(getWindow());
        VideoRouterUtil util = new VideoRouterUtil(this, kePrefix, episodeId, bizId, bizType);
        // Replaces the default true that the VideoRouterUtil constructor stored.
        util.putParam("downloadEnable", downloadEnable);
        util.setListener(new VideoRouterUtil.RouteCallback() {
            @Override
            public void onSuccess(@NonNull Episode episode) {
                // The player is open: this screen has done its work.
                finish();
            }

            @Override
            public void onError(@Nullable Episode episode, @NonNull String message) {
                // In the default error mode the message has already been shown as a toast; in
                // dialog mode this runs only after the dialog is confirmed.
                finish();
            }
        });
        util.loadEpisode();
    }
}
