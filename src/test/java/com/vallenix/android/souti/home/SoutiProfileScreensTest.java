/*
 * Drives the profile tab's screens under Robolectric and checks them through their views, their
 * toasts and the request log kept by StandInServer. The feedback and settings tests build one
 * activity directly. The avatar and sign-out tests start the whole app with AppLauncher.start and
 * reach the profile through openProfile. They share helpers: choose taps the avatar and then a
 * menu item, pickAvatar answers the gallery's intent, clip runs the clip screen and hands its
 * result back, and shows samples the avatar's middle pixel. AppLauncher.await repeats a condition
 * until it holds, so asynchronous uploads and loads finish before anything is asserted.
 */
package com.vallenix.android.souti.home;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.module.account.user.ClipAvatarActivity;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.android.souti.UniTinkerApplication;
import com.vallenix.android.souti.home.profile.ProfileFragment;
import com.vallenix.android.souti.home.profile.activity.SettingsActivity;
import com.vallenix.android.souti.home.profile.activity.feedback.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import stubs.server.StandInServer;
import unnamed.AccountManager;
import unnamed.AppContext;

/**
 * The profile tab's screens: the avatar picked, clipped and uploaded, feedback (text, pictures,
 * contact) sent to the stand-in server, and the settings' cache cleaning.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiProfileScreensTest {

    static {
        // Runs once, when the class loads and before any test, so every request the screens make
        // is logged in StandInServer.instance.
        StandInServer.start();
    }

    @Before
    public void setUp() {
        // Robolectric gives each test a fresh application, so AppContext is pointed at the current
        // one before every test.
        AppContext.init(RuntimeEnvironment.getApplication());
    }


    static boolean requested(String request) {
        // Matches whole entries, such as "POST api.example/android/feedback", against the server's
        // list of requests.
        return StandInServer.instance.getRequests().contains(request);
    }

    @Test
    public void feedbackWithAPictureIsSentAndTheScreenCloses() throws Exception {
        // setup takes the activity through create, start and resume, so its binding and buttons
        // exist before a picture is added.
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file's content only has to exist for the upload to run.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        activity.addImage(Uri.fromFile(picture));
        // addImage starts the upload at once, and the send button stays disabled while the upload
        // runs.
        assertFalse(activity.binding.btnFeedback.isEnabled());
        await(() -> !activity.isUploading());
        // After the single upload, getImageIds holds exactly one id.
        assertEquals("fb-img-1001", activity.getImageIds());
        assertTrue(activity.binding.btnFeedback.isEnabled());

        activity.binding.editFeedback.setText("拍照搜题识别不出手写的公式");
        activity.binding.editContact.setText("13812345678");
        // The click sends the text and contact along with the image id; on success the activity
        // shows a toast and finishes, which is what the next line waits for.
        activity.binding.btnFeedback.performClick();
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        // Both steps reach the server: the picture upload first, then the feedback itself.
        assertTrue(requested("POST api.example/android/feedback/images"));
        assertTrue(requested("POST api.example/android/feedback"));
        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrTooLongFeedbackIsNotSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        // The count is taken first so that the end of the test can show that neither rejected
        // click sent anything.
        int before = StandInServer.instance.getRequests().size();

        // Text of spaces alone is rejected as empty, not sent as content.
        activity.binding.editFeedback.setText("   ");
        activity.binding.btnFeedback.performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        StringBuilder text = new StringBuilder();
        // 501 characters is one over the limit named by the toast; each 题 is a single char and a
        // single code point, so the length is 501 however it is counted.
        for (int i = 0; i < 501; i++) {
            text.append('题');
        }
        activity.binding.editFeedback.setText(text);
        activity.binding.btnFeedback.performClick();
        assertEquals("反馈内容不能超过500字", ShadowToast.getTextOfLatestToast());

        // Draining the main looper lets anything the clicks posted run before the request count is
        // compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, StandInServer.instance.getRequests().size());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cleaningTheCacheEmptiesItAndShowsZero() throws Exception {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        File dir = new File(activity.getCacheDir(), "images");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "a.jpg"))) {
            // 2 * 1024 * 1024 = 2,097,152 zero bytes show as "2.0M"; with a divisor of 1,000,000
            // the label would read 2.1M, so megabytes here are 1024 × 1024 bytes, shown with one
            // decimal.
            out.write(new byte[2 * 1024 * 1024]);
        }
        // The file was written after setup, so the label is recomputed by hand.
        activity.showCacheSize();
        assertEquals("2.0M", activity.binding.cleanCacheCell.getDesc().toString());

        // The assertions follow the click with no wait, so deleting, relabelling and the toast all
        // happen within the click.
        activity.binding.cleanCacheCell.performClick();

        assertEquals(0, SettingsActivity.sizeOf(activity.getCacheDir()));
        assertEquals("0.0M", activity.binding.cleanCacheCell.getDesc().toString());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }

    /**
     * 我的 → avatar → 从相册选择 → the clip screen: 确定 uploads the picture and 我的 shows it, also when
     * opened again; 取消 leaves the avatar as it was.
     */
    @Test
    @Config(application = UniTinkerApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aClippedAvatarShowsInTheProfileAndWhenItIsOpenedAgain() throws Exception {
        // colours that no other test's picture has, so that an avatar kept from one doesn't count
        int green = Color.rgb(40, 170, 90);
        int orange = Color.rgb(240, 140, 20);
        // Starts the whole app under UniTinkerApplication, as this test's config sets, and returns
        // its home activity.
        FragmentActivity home = (FragmentActivity) AppLauncher.start();
        ProfileFragment profile = openProfile(home);
        // Confirming uploads the clipped green picture; the profile shows it only later, hence the
        // await.
        pickAvatar(home, profile, green, com.vallenix.android.module.account.R.id.clip_confirm);
        await(() -> shows(profile, green));

        pickAvatar(home, profile, orange, com.vallenix.android.module.account.R.id.clip_cancel);
        // A second of idle gives any late load time to happen, so green still showing afterwards
        // proves the cancelled orange changed nothing.
        AppLauncher.idle(1000);
        assertTrue(shows(profile, green));

        // A fresh start gives a new home and a new profile, which has to load the kept green
        // avatar by itself.
        ProfileFragment reopened = openProfile((FragmentActivity) AppLauncher.start());
        await(() -> shows(reopened, green));
    }

    /**
     * 我的 → avatar → 拍照: the camera gets a uri that may leave the app (Android's own check, which runs as the
     * intent is sent, passes), writes its photo there, and the clipped photo shows in the profile.
     */
    @Test
    @Config(application = UniTinkerApplication.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPhotoTakenWithTheCameraBecomesTheAvatar() throws Exception {
        int purple = Color.rgb(130, 60, 190);
        FragmentActivity home = (FragmentActivity) AppLauncher.start();
        ProfileFragment profile = openProfile(home);
        // the user allows the camera, and the phone has a camera app
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A camera activity registered with an ACTION_IMAGE_CAPTURE filter in the DEFAULT category
        // gives the capture intent something to resolve to.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        choose(profile, "拍照");
        // Robolectric records the started intent instead of running a camera, so from here on the
        // test plays the camera.
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // what Android does with the intent as it leaves the app for the camera (an app targeting 24 or later)
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectFileUriExposure().penaltyDeathOnFileUriExposure().build());
        try {
            // A copy is checked because the migration adds clip data to the intent it runs on, and
            // the recorded intent is still needed unchanged for receiveResult.
            Intent sent = new Intent(capture);
            Intent.class.getMethod("migrateExtraStreamToClipData", Context.class).invoke(sent, home);
            Intent.class.getMethod("prepareToLeaveProcess", Context.class).invoke(sent, home);
        } finally {
            // Reset even when the check fails, so later tests don't die on file uris of their own.
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(purple);
        // The photo is written through the content resolver to the uri the app put in
        // EXTRA_OUTPUT, as a camera app would.
        try (OutputStream out = home.getContentResolver().openOutputStream(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The answer carries no data, so the app has to read the photo from the uri it gave.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        clip(home, com.vallenix.android.module.account.R.id.clip_confirm);
        await(() -> shows(profile, purple));
    }

    /** Signed out while the 搜题 tab shows: back on 我的, the header offers 登录/注册 again. */
    @Test
    @Config(application = UniTinkerApplication.class)
    public void theProfileOffersTheSignInAgainAfterASignOutOnAnotherTab() throws Exception {
        FragmentActivity home = (FragmentActivity) AppLauncher.start();
        ProfileFragment profile = openProfile(home);
        // The header must not show 登录/注册 at the start, or the final check would prove nothing.
        assertFalse("登录/注册".contentEquals(profile.binding.nickname.getText()));

        for (View v : AppLauncher.views(home.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && "搜题".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        AppLauncher.idle(500);
        // The profile is now hidden but not destroyed, so the sign-out happens while it is off
        // screen.
        assertFalse(profile.binding.avatar.isShown());
        AccountManager.getInstance().logout();

        // Going back to 我的 reuses the same fragment, so the header has to be refreshed when it
        // shows again, not only when it is created.
        assertSame(profile, openProfile(home));
        assertEquals("登录/注册", profile.binding.nickname.getText().toString());
    }

    static ProfileFragment openProfile(FragmentActivity home) throws Exception {
        // the tab bar's item (its icon and title) takes the tap
        for (View v : AppLauncher.views(home.getWindow().getDecorView())) {
            if (v instanceof TextView && v.isShown() && "我的".contentEquals(((TextView) v).getText())) {
                ((View) v.getParent()).performClick();
            }
        }
        // Half a second of idle lets the tab switch and its fragment transaction run before the
        // fragment is looked up.
        AppLauncher.idle(500);
        ProfileFragment profile = find(home.getSupportFragmentManager());
        await(() -> profile.binding.avatar.isShown());
        return profile;
    }

    /**
     * Searches the fragment tree depth-first: each fragment is either the profile itself or is
     * searched through its child manager. The first match is returned, and null when there is
     * none.
     */
    static ProfileFragment find(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            ProfileFragment found = fragment instanceof ProfileFragment ? (ProfileFragment) fragment : find(fragment.getChildFragmentManager());
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the avatar, picks a picture of the colour from the gallery, and taps the clip screen's button. */
    static void pickAvatar(Activity home, ProfileFragment profile, int colour, int button) throws Exception {
        choose(profile, "从相册选择");
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The colour's int value goes into the file name, so each colour gets a file of its own.
        File picture = new File(home.getCacheDir(), "avatar-" + colour + ".png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer is a file uri in data, and the profile answers it by starting the
        // clip screen.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        clip(home, button);
    }

    /** Taps the avatar, then this item of the menu that it opens. */
    static void choose(ProfileFragment profile, String item) {
        profile.binding.avatar.performClick();
        // The latest popup window is the menu that the avatar tap just opened; each TextView in it
        // whose text equals the item is clicked.
        for (View v : AppLauncher.views(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())) {
            if (v instanceof TextView && item.contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    /** The clip screen that the picture opens: the button is tapped, and its answer goes back to the profile. */
    static void clip(Activity home, int button) {
        Intent clip = shadowOf(home).getNextStartedActivity();
        assertEquals(ClipAvatarActivity.class.getName(), clip.getComponent().getClassName());
        // Robolectric only records the start, so the clip screen is built from that intent;
        // visible attaches its window so its views are laid out before the button is tapped.
        ClipAvatarActivity clipper = Robolectric.buildActivity(ClipAvatarActivity.class, clip).setup().visible().get();
        clipper.findViewById(button).performClick();
        await(clipper::isFinishing);
        // The clipper's result code and data are delivered as the answer to the intent that
        // started it, as the system would.
        shadowOf(home).receiveResult(clip, shadowOf(clipper).getResultCode(), shadowOf(clipper).getResultIntent());
    }

    /** Whether the profile's avatar shows a picture of this colour (in its middle). */
    static boolean shows(ProfileFragment profile, int colour) {
        // Any other kind of drawable, a placeholder for instance, counts as not showing the
        // colour.
        if (!(profile.binding.avatar.getDrawable() instanceof BitmapDrawable)) {
            return false;
        }
        Bitmap bitmap = ((BitmapDrawable) profile.binding.avatar.getDrawable()).getBitmap();
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // The summed red, green and blue differences must stay under 30, which leaves room for
        // scaling and compression. Green (40,170,90) against a pixel of (45,165,92) gives 5 + 5 +
        // 2 = 12, a match; purple (130,60,190) against green gives 90 + 110 + 100 = 300.
        return Math.abs(Color.red(pixel) - Color.red(colour)) + Math.abs(Color.green(pixel) - Color.green(colour))
                + Math.abs(Color.blue(pixel) - Color.blue(colour)) < 30;
    }
}
