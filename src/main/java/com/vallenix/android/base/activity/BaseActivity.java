/*
 * Base screen with shared behaviour for activities. On create it applies an optional window
 * background and the title-bar status-bar colour. On resume and pause it logs and reports page
 * enter and leave. Each touch-down stamps the user-action timer, and each result launch tags the
 * outgoing intent with this page's title. Finishing plays an exit animation chosen by flags in the
 * launching intent, and nested dialog fragments give a tip dialog and two loading dialogs that
 * subclasses show through the dialog manager.
 */
package com.vallenix.android.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.vallenix.android.common.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.fragment.dialog.FbAlertDialogFragment;
import com.vallenix.android.dialog.ProgressDialogFragment;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityPresenter;
import unnamed.AnimUtils;
import unnamed.ErrorReporter;
import unnamed.LogUtils;
import unnamed.PageResumeHelper;
import unnamed.PageSourceUtils;
import unnamed.UserActionTimer;
import unnamed.WindowUtils;

public abstract class BaseActivity extends FbActivity implements ScreenAutoTracker {
    public static final String TAG = BaseActivity.class.getName();

    @Override
    public ActivityPresenter createPresenter() {
        return new ActivityPresenter<>(this);
    }

    public void showTipDialog() {
        getDialogManager().showDialog(TipDialog.class);
    }

    /**
     * Tip dialog whose message is read from the "tip.message" argument in onCreate; without
     * arguments the message stays null.
     */
    public static class TipDialog extends FbAlertDialogFragment {
        public String message;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (getArguments() != null) {
                message = getArguments().getString("tip.message");
            }
        }

        @Override
        public String getMessage() {
            return message;
        }

        /**
         * Supplies an empty string in place of the default negative-button label.
         */
        @Override
        public String getNegativeText() {
            return "";
        }
    }

    /**
     * Loading dialog tied to its screen: cancelling it also finishes the host activity, guarded
     * for when the fragment is detached and getActivity() is null.
     */
    public static class ModelLoadingDialog extends ProgressDialogFragment {
        @Override
        public void onCancelFinish() {
            super.onCancelFinish();
            if (getActivity() != null) {
                getActivity().finish();
            }
        }

        @Override
        public String getLoadingText() {
            return getString(R.string.loading);
        }
    }

    public static class LoadingDataDialog extends ProgressDialogFragment {
        @Override
        public String getLoadingText() {
            return getString(R.string.loading);
        }
    }

    public int getTitleBarColor() {
        return com.vallenix.android.app.ui.R.color.title_bar_bg_default;
    }

    public void finishWithIllegalCall() {
        Toast.makeText(this, R.string.illegal_call, Toast.LENGTH_SHORT).show();
        finish();
    }

    public void setDefaultStatusBar() {
        setStatusBarColor2(getTitleBarColor());
    }

    /**
     * Both resources are resolved to colour values and those values are compared, not the ids, so
     * any resource whose colour equals the default takes the default style. For example, colorRes
     * = title_bar_bg_default matches and goes through applyDefaultStatusBarStyle, while any other
     * colour goes through clearLightStatusBar.
     */
    public void setStatusBarColor2(int colorRes) {
        int defaultColor = getResources().getColor(com.vallenix.android.app.ui.R.color.title_bar_bg_default);
        int color = getResources().getColor(colorRes);
        WindowUtils.setStatusBarColor(getWindow(), color);
        if (color == defaultColor) {
            WindowUtils.applyDefaultStatusBarStyle(getWindow());
        } else {
            WindowUtils.clearLightStatusBar(getWindow());
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN, the first finger touching, is stamped, so one gesture updates the
        // timer once; the event is always passed on to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            UserActionTimer.getInstance().setLastActionTime(System.currentTimeMillis());
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        // The exit animation is picked after super.finish() from the flags of the intent that
        // started this screen; if both flags are set both helpers run, left-right first.
        super.finish();
        if (getIntent().getBooleanExtra("anim_left_right", false)) {
            AnimUtils.leftRightExit(this);
        }
        if (getIntent().getBooleanExtra("anim_up_down", false)) {
            AnimUtils.upDownExit(this);
        }
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
    }

    /**
     * Colour resource of the window background; 0 keeps the theme's.
     */
    public int getBackgroundColorRes() {
        return 0;
    }

    /**
     * The page's id in the event logs: its name (FbActivity.getPageName).
     */
    public String getPageId() {
        return getPageName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero means no override, so the theme's window background is kept.
        if (getBackgroundColorRes() != 0) {
            getWindow().setBackgroundDrawableResource(getBackgroundColorRes());
        }
        // Runs on every create, so a subclass changes its starting status-bar colour by overriding
        // getTitleBarColor.
        setDefaultStatusBar();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Class name plus hashCode tells apart two live instances of the same screen; the leave
        // call pairs with enter in onResume under the same "page" key.
        LogUtils.log(TAG, String.format("%s-%s pause", getClass().getName(), hashCode()));
        ErrorReporter.leave("page", getClass());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log(TAG, String.format("%s-%s resume", getClass().getName(), hashCode()));
        ErrorReporter.enter("page", getClass());
        PageResumeHelper.getInstance().onPageResumed();
    }

    @Override
    public String getScreenUrl() {
        // Screen identifier for the analytics SDK is the fully qualified runtime class name, so
        // each subclass reports under its own name.
        return this.getClass().getName();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // The only property reported is $title, taken from getPageTitle().
        properties.put("$title", getPageTitle());
        return properties;
    }


    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        // Source info is attached before delegating, so each intent launched through this method
        // carries this page's title.
        PageSourceUtils.attachSource(intent, getPageTitle(), false);
        super.startActivityForResult(intent, requestCode, options);
    }

    public BaseActivity getSelf() {
        return this;
    }
}
