/*
 * Robolectric tests that drive the account screens' forms (code login, password login, password
 * retrieval, password change and phone change) and the permission list. They check the requests
 * recorded by StandInServer and the toast, finishing state and login state that follow. Each test
 * builds its screen directly or opens it through Router, fills the input views, clicks the submit
 * button and waits with await until the asynchronous reply has been handled. Tests that need an
 * error reply add a route to the shared server and count it in addedRoutes, so tearDown can take
 * those routes out again. The last two tests call AccountValidator directly for the form rules.
 */
package com.vallenix.android.module.account;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.account.login.PasswordLoginActivity;
import com.vallenix.android.module.account.login.PasswordRetrieveActivity;
import com.vallenix.android.module.account.login.VerificationLoginActivity;
import com.vallenix.android.module.account.user.PasswordResetActivity;
import com.vallenix.android.module.account.user.ResetPhoneActivity;
import com.vallenix.android.module.account.user.VerifyAccountActivity;
import com.vallenix.android.setting.base.permission.PermissionManageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AccountValidator;
import unnamed.AppContext;
import unnamed.Router;

/**
 * The account screens against the stand-in server: code login, password retrieve by code,
 * password change, and the permission list; then the form rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class AccountScreensTest {

    static {
        // Runs once when the class loads, before setUp or any test, so every screen built below
        // already has a server to answer its calls.
        StandInServer.start();
    }

    /**
     * Count of routes this test added, through answer or directly. tearDown removes that many
     * entries from index 0 of the server's shared route list, so a later test does not get this
     * test's error replies.
     */
    private int addedRoutes;

    /** The app's configuration as the application sets it: the online servers. */
    static class OnlineConfig extends FbAppConfig {
        /**
         * Fixed answers for the online server type. getHostUrl gives the host that every recorded
         * request below starts with, and getPlatformName gives the path segment after it, as in
         * "api.example/android/users/quicklogin".
         */
        public boolean isDebugMode() { return false; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public String getAppName() { return "souti"; }
        public String getAppKey() { return ""; }
        public String getHostUrl() { return "api.example"; }
        public String getPlatformName() { return "android"; }
        public Class<? extends FbActivity> getMainActivityClass() { return null; }
        public List<Class> getExcludedActivityClasses() { return Collections.emptyList(); }
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // FbAppConfig.instance is static and outlives a single test in the same process, so it is
        // set only when nothing has set it yet; the other account test classes reuse this same
        // OnlineConfig.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new OnlineConfig();
        }
    }

    @After
    public void tearDown() {
        // Counts addedRoutes down to zero while removing, so a second run removes nothing. After
        // one call to answer, exactly one route at index 0 is removed.
        for (; addedRoutes > 0; addedRoutes--) {
            StandInServer.instance.routes.remove(0);
        }
    }

    /** Answers the given call with an HTTP status, for this test only. */
    void answer(String method, String pattern, int status) {
        // The route carries the body name "none" and only the given status. For example,
        // aWrongCodeIsRefusedAndCleared has the reset call answered 401.
        StandInServer.instance.addRoute(method, pattern, "none", status);
        addedRoutes++;
    }


    /** The text of the last toast, shown as text or, as the app's toast helper does, in a view. */
    static String toastText() {
        // Runs the pending main-looper tasks first, so a toast posted from a reply callback has
        // been shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            // A toast made with plain text reports that text. One shown through a custom view has
            // no text of its own, so the first text found in its view tree is used instead.
            return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : textIn(toast.getView());
        }
        return null;
    }

    /**
     * Depth-first search that returns the text of the first TextView met in child order. It
     * returns null when the view is null or holds no TextView.
     */
    static String textIn(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /** Opens a route of the account table through the app's own router, as the app does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openRoute(String path) {
        // A plain host activity records the intents it starts, so the route's target can be read
        // back instead of being launched.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(Router.getInstance().open(host, path));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        try {
            // Builds the target class from the intent's component name and starts it with that
            // same intent, so the extras set by the router reach the screen; a class that cannot
            // be loaded fails the test.
            return Robolectric.buildActivity((Class<T>) Class.forName(started.getComponent().getClassName()), started)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Prefix match, so a caller may leave out trailing query parameters. For example, "POST
     * api.example/android/users/password/reset?phone=13800000000" matches whatever code and
     * password follow.
     */
    static boolean requested(String request) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.startsWith(request));
    }

    @Test
    public void codeLoginNeedsThePrivacyConsentThenSignsIn() {
        // AccountManager is a shared singleton, so logging out first keeps a session left by an
        // earlier test from satisfying the login checks.
        AccountManager.getInstance().logout();
        VerificationLoginActivity activity = Robolectric.buildActivity(VerificationLoginActivity.class).setup().get();
        // Another number than the data's first user: the user of that number signs in.
        activity.phoneNumberInput.getInputView().setText("13800000001");
        activity.verifyCodeInput.getInputView().setText("123456");
        activity.verifyLoginBtn.submitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With the consent box still unticked, the click only shows the tip; the absent quicklogin
        // request shows that no call went out.
        assertEquals(activity.getString(R.string.account_login_privacy_uncheck_tip), toastText());
        assertFalse(requested("POST api.example/android/users/quicklogin"));

        ((ViewGroup) activity.privacyAgreementView).getChildAt(0).performClick();
        // Child 0 of the agreement view was clicked just before this to tick the consent, so the
        // same submit now sends the login.
        activity.verifyLoginBtn.submitBtn.performClick();
        await(() -> AccountManager.getInstance().isLogin());

        // The query carries persistent=true next to the typed phone and code. The stored user id
        // 10002 and last phone show the account that was signed in.
        assertTrue(requested("POST api.example/android/users/quicklogin?persistent=true&phone=13800000001&verification=123456"));
        assertEquals(10002, AccountManager.getInstance().getUserId());
        assertEquals("13800000001", AccountManager.getInstance().getLastPhone());
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersWordsAndCleared() {
        AccountManager.getInstance().logout();
        // Sends a JSON reply in place of a bare status, because the toast awaited below shows the
        // text from that reply. It is counted by hand since answer is not used here.
        StandInServer.instance.addRoute("POST", "*/android/users/loginV2", "account-pay-login-wrong-password.json", 200);
        addedRoutes++;
        PasswordLoginActivity activity = openRoute("/login/password");
        ((ViewGroup) activity.privacyAgreementView).getChildAt(0).performClick();
        activity.accountInput.getInputView().setText("13800000000");
        activity.passwordInput.getInputView().setText("wrong999");
        activity.passwordLoginBtn.submitBtn.performClick();
        await(() -> "密码错误".equals(toastText()));

        // After the refusal only the password field is emptied, no session is stored and the
        // screen stays open for another try.
        assertEquals("", activity.passwordInput.getInputText());
        assertFalse(AccountManager.getInstance().isLogin());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void retrievingThePasswordByCodeSendsItAndCloses() {
        PasswordRetrieveActivity activity = openRoute("/account/login/password/retrieve");
        activity.mobileInput.getInputView().setText("13800000000");
        activity.verifyCodeInput.getInputView().setText("123456");
        activity.newPasswordInput.getInputView().setText("newpass123");
        activity.commitBtn.submitBtn.performClick();
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // The prefix holds only the phone, so the code and new password sent with it are not
        // matched here.
        assertTrue(requested("POST api.example/android/users/password/reset?phone=13800000000"));
        assertEquals("密码重置成功", toastText());
    }

    @Test
    public void aWrongCodeIsRefusedAndCleared() {
        // With the reset call answered 401, the screen must show the code error, empty only the
        // code field and stay open.
        answer("POST", "*/android/users/password/reset", 401);
        PasswordRetrieveActivity activity = Robolectric.buildActivity(PasswordRetrieveActivity.class).setup().get();
        activity.mobileInput.getInputView().setText("13800000000");
        activity.verifyCodeInput.getInputView().setText("000000");
        activity.newPasswordInput.getInputView().setText("newpass123");
        activity.commitBtn.submitBtn.performClick();
        await(() -> "验证码错误".equals(toastText()));

        assertEquals("验证码错误", toastText());
        assertEquals("", activity.verifyCodeInput.getInputText());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changingThePasswordChecksTheFormThenSendsItAndRestarts() {
        PasswordResetActivity activity = openRoute("/account/login/password/reset");
        // The server says a password is set, so the old one is asked for
        await(() -> activity.oldPasswordInput.getVisibility() == View.VISIBLE
                && requested("GET api.example/android/users/password/exist"));
        assertEquals(View.VISIBLE, activity.oldPasswordInput.getVisibility());

        activity.oldPasswordInput.getInputView().setText("abc12345");
        activity.newPasswordInput.getInputView().setText("newpass123");
        activity.newPasswordConfirmInput.getInputView().setText("newpass124");
        // The confirmation differs by one character (newpass123 against newpass124), so the form
        // check fails before any request and no PUT is recorded.
        activity.commitBtn.submitBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("两次输入的密码不一致", toastText());
        assertFalse(requested("PUT api.example/android/user/password"));

        activity.newPasswordConfirmInput.getInputView().setText("newpass123");
        activity.commitBtn.submitBtn.performClick();
        await(activity::isFinishing);

        assertTrue(requested("PUT api.example/android/user/password"));
        // store holds the body of the write to this host/path key. The body must name oldPassword
        // but must not contain the new password as it was typed.
        String sent = StandInServer.instance.store.get("api.example/android/user/password");
        assertNotNull(sent);
        assertTrue(sent.contains("oldPassword"));
        assertFalse(sent.contains("newpass123"));
        assertEquals("密码修改成功，请重新登录", toastText());
        // The restart is started from the application context with FLAG_ACTIVITY_CLEAR_TASK set,
        // so the screens behind it are cleared.
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(restart);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void aWrongOldPasswordIsToldApart() {
        // A 401 on the password change must give the old-password error while the screen stays
        // open.
        answer("PUT", "*/android/user/password", 401);
        PasswordResetActivity activity = Robolectric.buildActivity(PasswordResetActivity.class).setup().get();
        await(() -> activity.oldPasswordInput.getVisibility() == View.VISIBLE);
        activity.oldPasswordInput.getInputView().setText("wrong1234");
        activity.newPasswordInput.getInputView().setText("newpass123");
        activity.newPasswordConfirmInput.getInputView().setText("newpass123");
        activity.commitBtn.submitBtn.performClick();
        await(() -> "原密码错误".equals(toastText()));

        assertEquals("原密码错误", toastText());
        assertFalse(activity.isFinishing());
    }

    /** The phone change as the account screen opens it: the account is checked by a code first. */
    ResetPhoneActivity verifiedPhoneChange() {
        // Saving user 10001 under 13800000000 makes the verify screen show that number and enables
        // the code check for it; "verified-10001" is the token that check hands on.
        com.vallenix.android.business.common.model.User user = new com.vallenix.android.business.common.model.User();
        user.setId(10001);
        AccountManager.getInstance().saveUser("13800000000", user);
        VerifyAccountActivity verify = openRoute("/account/user/verify_account");
        assertEquals("13800000000", verify.accountView.getText().toString());
        assertEquals(View.VISIBLE, verify.verifyCodeInput.getVisibility());
        verify.verifyCodeInput.getInputView().setText("123456");
        verify.nextBtn.submitBtn.performClick();
        // peekNextStartedActivity looks without consuming the intent, so getNextStartedActivity
        // can take it below and ResetPhoneActivity is built with its extras, including the token.
        await(() -> shadowOf(verify).peekNextStartedActivity() != null);
        assertTrue(requested("POST api.example/android/users/verify/code?account=13800000000&verification=123456"));
        Intent started = shadowOf(verify).getNextStartedActivity();
        ResetPhoneActivity reset = Robolectric.buildActivity(ResetPhoneActivity.class, started).setup().get();
        assertEquals("verified-10001", reset.token);
        return reset;
    }

    @Test
    public void changingThePhoneSendsTheNewNumberAndSignsOut() {
        ResetPhoneActivity reset = verifiedPhoneChange();
        reset.newMobileInput.getInputView().setText("13900000000");
        reset.verifyCodeInput.getInputView().setText("654321");
        reset.finishBtn.submitBtn.performClick();
        await(reset::isFinishing);

        assertTrue(requested("POST api.example/android/users/phone/reset?phone=13900000000"));
        assertEquals("手机号更换成功，请重新登录", toastText());
        // A successful phone change ends the session, matching the sign-in-again toast.
        assertTrue(AccountManager.getInstance().isLoggedOut());
    }

    @Test
    public void aNumberInUseIsRefusedAndTheAccountStaysSignedIn() {
        ResetPhoneActivity reset = verifiedPhoneChange();
        // Added after verifiedPhoneChange so the verify call still gets its normal reply and only
        // the phone reset is refused with 409.
        answer("POST", "*/android/users/phone/reset", 409);
        reset.newMobileInput.getInputView().setText("13900000000");
        reset.verifyCodeInput.getInputView().setText("654321");
        reset.finishBtn.submitBtn.performClick();
        await(() -> "该手机号已注册".equals(toastText()));

        assertFalse(reset.isFinishing());
        assertFalse(AccountManager.getInstance().isLoggedOut());
    }

    @Test
    public void thePermissionListShowsEachPermissionAndWhetherItIsGranted() {
        // Only CAMERA is granted, so the first row shows the granted text and the second row shows
        // the go-to-settings text.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        PermissionManageActivity activity = Robolectric.buildActivity(PermissionManageActivity.class).setup().get();
        RecyclerView list = activity.binding.permissionList;
        // RecyclerView creates its row views only after measure and layout; an exact 1080 by 1920
        // size gives it room to bind the rows read below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        assertEquals(3, list.getAdapter().getItemCount());
        View camera = list.getChildAt(0);
        assertEquals("相机", ((TextView) camera.findViewById(R.id.permission_name)).getText().toString());
        assertEquals("已开启", ((TextView) camera.findViewById(R.id.grant_status)).getText().toString());
        View storage = list.getChildAt(1);
        assertEquals("去设置", ((TextView) storage.findViewById(R.id.grant_status)).getText().toString());

        // Tapping a row that is not granted opens the app's details page in system settings.
        storage.performClick();
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    }

    @Test
    public void theOldPasswordMustBeGivenAndPossible() {
        // Empty input returns the caller's empty message and five characters return the wrong
        // message, while six characters pass with null.
        assertEquals("empty", AccountValidator.validateOldPassword("", "empty", "wrong"));
        assertEquals("wrong", AccountValidator.validateOldPassword("12345", "empty", "wrong"));
        assertNull(AccountValidator.validateOldPassword("123456", "empty", "wrong"));
    }

    @Test
    public void theNewPasswordMustKeepTheLengthRuleAndMatchItsConfirmation() {
        // The checks run in order: empty new password, length outside 6 to 16 (a fixed message,
        // not one passed in), empty confirmation, then mismatch; null means the form passes. For
        // "abc" the length check fires before the matching confirmation is looked at.
        assertEquals("new", AccountValidator.validateNewPassword(null, "", "", "new", "confirm", "mismatch"));
        assertEquals("密码长度为6-16位", AccountValidator.validateNewPassword(null, "abc", "abc", "new", "confirm", "mismatch"));
        assertEquals("confirm", AccountValidator.validateNewPassword(null, "abcdef", "", "new", "confirm", "mismatch"));
        assertEquals("mismatch", AccountValidator.validateNewPassword(null, "abcdef", "abcdeg", "new", "confirm", "mismatch"));
        assertNull(AccountValidator.validateNewPassword(null, "abcdef", "abcdef", "new", "confirm", "mismatch"));
    }
}
