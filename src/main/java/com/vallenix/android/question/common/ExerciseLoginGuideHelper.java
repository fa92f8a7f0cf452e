/*
 * Starts the practice login guide for tourist accounts by asking AbTestManager for the login-guide
 * strategy. If the strategy hits, a dialog offers login. If it misses or the request fails, the
 * user goes straight to the login screen. The dialog's callback finishes the activity when the
 * dialog closes without the login button having been pressed, so quitting the guide also leaves
 * the page.
 */
package com.vallenix.android.question.common;

import androidx.annotation.NonNull;

import com.vallenix.android.abtest.data.LoginGuideStrategy;
import com.vallenix.android.abtest.data.StrategyConfig;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.tracker.view.ViewEvent;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.BaseDialog;
import unnamed.LoginHelper;
import unnamed.PageInfo;
import unnamed.AbTestManager;
import unnamed.TipManager;

public class ExerciseLoginGuideHelper {

    /**
     * A full-screen guide dialog. Its page id "practice.login" names the page for the TipManager
     * registration and for the click event logged below.
     */
    public static class LoginGuideDialog extends BaseDialog implements PageInfo.PageTrackable {

        public LoginGuideCallback loginCallback;

        public LoginGuideDialog(@NonNull FbActivity context,
                DialogManager dialogManager,
                LoginGuideCallback callback) {
            super(context, dialogManager, callback);
            // The same callback is passed to super as the dialog listener, which is where
            // onDismiss arrives. It is also kept here so the login button can call onLoginClicked
            // on it.
            loginCallback = callback;
            TipManager.register(this, context, null);

            setContentView(R.layout.exercise_login_guide_dialog);
            // A tap on the backdrop container only dismisses, which counts as declining login.
            findViewById(R.id.container).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });

            findViewById(R.id.login_register).setOnClickListener(v -> {
                TipManager.logEvent(this, new ViewEvent("practice.login.click",
                        ViewEvent.EventType.CLICK));
                // The callback runs before dismiss(), so the loginClicked flag is already set when
                // the dismiss callback checks it.
                loginCallback.onLoginClicked();
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

            });

            // Quit just dismisses; with the callback from showLoginGuide, that closes the hosting
            // activity.
            findViewById(R.id.quit).setOnClickListener(v -> {
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        @Override
        public String getPageId() {
            return "practice.login";
        }

    }

    /**
     * Goes on only for a tourist (a local account, not signed in); otherwise it shows nothing.
     */
    public static void showLoginGuide(FbActivity activity) {
        if (!LoginHelper.getInstance().isLocalAccountEnabled()) {
            return;
        }
        // Asynchronous: the activity goes on building its content while the strategy loads.
        AbTestManager.getInstance().getLoginGuideStrategy()
                .subscribe(new ApiObserverNew<StrategyConfig>(activity) {
                    @Override
                    public void processError(Throwable throwable) {
                        // A failed strategy request falls back to the plain login screen rather
                        // than showing nothing.
                        retryLogin();
                    }

                    @Override
                    public void onData(StrategyConfig strategyConfig) {
                        if (LoginGuideStrategy.hit(strategyConfig)) {
                            new LoginGuideDialog(activity, activity.getDialogManager(),
                                    new LoginGuideCallback() {
                                        // A per-dialog flag that tells whether the user chose
                                        // login before the dialog closed.
                                        boolean loginClicked = false;

                                        @Override
                                        public void onLoginClicked() {
                                            loginClicked = true;
                                            LoginHelper.toLogin(activity, true);
                                        }

                                        @Override
                                        public void onDismiss() {
                                            if (!loginClicked) {
                                                // Dismissing by quit or backdrop without choosing
                                                // login ends the practice page.
                                                activity.finish();
                                            }
                                        }
                                    }).show();
                        } else {
                            retryLogin();
                        }
                    }

                    private void retryLogin() {
                        LoginHelper.toLogin(activity, false);
                    }
                });
    }

    /**
     * Extends the base dialog listener, so an implementation receives both the login click and the
     * dismissal.
     */
    public interface LoginGuideCallback extends BaseDialog.DialogListener {

        void onLoginClicked();
    }

}
