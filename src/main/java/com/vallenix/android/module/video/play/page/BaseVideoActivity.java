/*
 * Base activity for video playback screens that locks the window to landscape, keeps the screen
 * on, hides the status bar and keeps content out of the display cutout. Subclasses supply the
 * content width and height, which the sizeProvider field reports on demand to whatever holds it.
 * onCreate also stops the BackgroundTask singleton whenever it reports running.
 */
package com.vallenix.android.module.video.play.page;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;

import unnamed.BackgroundTask;
import unnamed.SizeProvider;
import unnamed.StatusBarUtils;

public abstract class BaseVideoActivity extends BaseActivity {
    /**
     * Assigned in onCreate. Each getter call asks the subclass again, so the sizes it reports
     * follow the current layout rather than a snapshot.
     */
    public SizeProvider sizeProvider;

    @Override
    public boolean isInMultiWindowMode() {
        // The SDK check comes first because Activity.isInMultiWindowMode only exists from API 24;
        // below that the method returns false without calling super.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && super.isInMultiWindowMode();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // 横屏时全屏显示，竖屏时恢复状态栏
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(1024, 1024);
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(1024);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        sizeProvider = new SizeProvider() {
            @Override
            public int getWidth() {
                return getContentWidth();
            }

            @Override
            public int getHeight() {
                return getContentHeight();
            }
        };
        // Orientation and sizeProvider are both set before super.onCreate, so they are in place
        // while the base class sets up.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtils.setImmersive(getWindow());
        StatusBarUtils.setColor(getWindow(), Color.BLACK);
        // 内容不延伸到刘海区域
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            getWindow().setAttributes(lp);
        }
        if (BackgroundTask.getInstance().isRunning()) {
            BackgroundTask.getInstance().stop();
        }
    }

    public abstract int getContentHeight();

    public abstract int getContentWidth();

}
