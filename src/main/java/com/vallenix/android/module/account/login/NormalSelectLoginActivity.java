/*
 * Presents the login choice screen. onCreate subscribes to an A/B strategy stream and stores its
 * result in loginGuideHit, and the views are built only when that stream completes or fails, so
 * every layout decision in initViews sees the final flag. canBackOut is fixed when the activity is
 * constructed, and together with loginGuideHit it decides whether the close icon or the tourist
 * area is shown and what back does. Verify and password-login taps arrive through onClick, which
 * the generated view binding wires up, while tourist login runs through loginAsTourist and
 * finishLoginFlow. The subscription is disposed in onDestroy.
 */
package com.vallenix.android.module.account.login;

import static androidx.constraintlayout.widget.ConstraintSet.BOTTOM;
import static androidx.constraintlayout.widget.ConstraintSet.PARENT_ID;
import static androidx.constraintlayout.widget.ConstraintSet.TOP;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.vallenix.android.abtest.data.LoginGuideStrategy;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.module.account.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.AbTestManager;
import unnamed.ClickLogger;
import unnamed.ConstraintSetHelper;
import unnamed.Disposable;
import unnamed.EventTracker;
import unnamed.LoginHelper;
import unnamed.LoginNavigator;
import unnamed.WindowUtils;

@Route("/login/select")
public class NormalSelectLoginActivity extends BaseActivity {

    @BindView(R.id.close)
    public View closeIcon;
    @BindView(R.id.tourist_area)
    public View touristArea;

    @BindView(R.id.login_container)
    public ConstraintLayout loginContainer;
    @BindView(R.id.logo)
    public ImageView logo;
    @BindView(R.id.intro_text)
    public TextView introText;

    @RequestParam
    public String message = "";

    /**
     * Read once at construction from LoginHelper.isFirstLaunch(); when it is false, neither the
     * close icon nor back simply pops this screen.
     */
    public final boolean canBackOut = LoginHelper.getInstance().isFirstLaunch();
    public Disposable disposable;

    /**
     * Stays false until the strategy stream emits; the error path forces it back to false.
     */
    public boolean loginGuideHit = false;

    @Override
    public String getPageName() {
        return "login";
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_login_select_activity;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    public final void initViews() {
        logo.setImageResource(loginGuideHit ? R.drawable.account_login_logo_new : R.drawable.account_login_logo);
        introText.setVisibility(loginGuideHit ? View.VISIBLE : View.INVISIBLE);

        // SpanUtils colours the most recently appended segment, so the first segment keeps the
        // default colour, the user-number string gets the first colour and the trailing text gets
        // the second.
        SpannableStringBuilder builder = new SpanUtils()
                .append("超 ")
                .append(getString(R.string.account_login_user_number))
                .setForegroundColor(0xFF3C7CFC)
                .append(" 用 户 信 赖")
                .setForegroundColor(0xFF3C464F)
                .create();
        introText.setText(builder);

        // The close icon and the tourist area are mutually exclusive, so exactly one of them is
        // visible.
        boolean showClose = loginGuideHit || canBackOut;
        closeIcon.setVisibility(showClose ? View.VISIBLE : View.GONE);
        closeIcon.setOnClickListener(v -> {
            // A guide hit without back-out starts tourist login, and any case with canBackOut goes
            // back; the case where both are false cannot reach here because the icon is then GONE.
            if (loginGuideHit && !canBackOut) {
                // loginGuideHit is true, canBackOut is false, tourist login
                loginAsTourist();
            } else if (canBackOut) {
                // can back out
                onBackPressed();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        touristArea.setVisibility(showClose ? View.GONE : View.VISIBLE);
        touristArea.setOnClickListener(v -> {
            loginAsTourist();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Copies the container's current constraints, pins verify_login to both parent edges with
        // a 0.55 vertical bias (slightly below centre in ConstraintLayout terms), and applies the
        // result back.
        ConstraintSetHelper set = new ConstraintSetHelper();
        set.clone(loginContainer);
        set.setVerticalBias(R.id.verify_login, 0.55f);
        set.connect(R.id.verify_login, TOP, PARENT_ID, TOP, 0);
        set.connect(R.id.verify_login, BOTTOM, PARENT_ID, BOTTOM, 0);
        set.applyTo(loginContainer);
    }

    @Override
    public void setDefaultStatusBar() {
        WindowUtils.setStatusBarTransparent(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), Color.TRANSPARENT);
        WindowUtils.setLightStatusBar(getWindow());
    }

    public final void loginAsTourist() {
        // Shows progress before the tourist login starts, then logs the click and tracks the
        // event.
        dialogManager.showProgress(this, "");
        ClickLogger.logClick(50015004L);
        finishLoginFlow();
        EventTracker.getInstance().track("login.tourist");
    }

    /**
     * Overridable step; by default it starts tourist login through LoginUtils with this activity.
     */
    public void finishLoginFlow() {
        LoginUtils.startTouristLogin(getSelf());
    }

    @Override
    public void onBackPressed() {
        // Without back-out, finishAffinity closes this activity together with those below it that
        // share its affinity, rather than returning to an earlier screen.
        if (!canBackOut) {
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    @OnClick
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The binding routes only verify_login and password_login here; password_login opens the
        // register flow with a fixed source label.
        if (view.getId() == R.id.verify_login) {
            ClickLogger.logClick(50015002L);
            LoginNavigator.startVerifyLogin(getSelf());
        } else if (view.getId() == R.id.password_login) {
            ClickLogger.logClick(50015003L);
            LoginNavigator.startRegister(getSelf(), "登陆注册页");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // initViews is the completion action, not the onNext handler, so views are built once,
        // after the flag is set; if the stream never terminates, initViews never runs.
        disposable = AbTestManager.getInstance()
                .getLoginGuideStrategy()
                .map(LoginGuideStrategy::hit)
                .subscribe(hit -> {
                    this.loginGuideHit = hit;
                }, throwable -> {
                    this.loginGuideHit = false;
                    initViews();
                }, this::initViews);
        // Start-of-login tracking runs on every creation, regardless of the A/B result.
        LoginUtils.trackLoginStarted();
        ClickLogger.logClick(50015001L);
        EventTracker trackerHelper = EventTracker.getInstance();
        trackerHelper.attachIntent(getIntent());
        trackerHelper.track("fb_login_pageview");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops a late completion or error from calling initViews on a destroyed
        // activity.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
