package com.vallenix.android.souti.home;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.Uri;
import android.os.Looper;

import com.vallenix.android.souti.home.profile.activity.SettingsActivity;
import com.vallenix.android.souti.home.profile.activity.feedback.FeedbackActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.StandInServer;
import unnamed.AppContext;

/**
 * The profile tab's screens: feedback (text, pictures, contact) sent to the stand-in server, and
 * the settings' cache cleaning.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiProfileScreensTest {

    static {
        StandInServer.start();
    }

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
    }


    static boolean requested(String request) {
        return StandInServer.instance.getRequests().contains(request);
    }

    @Test
    public void feedbackWithAPictureIsSentAndTheScreenCloses() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        activity.addImage(Uri.fromFile(picture));
        assertFalse(activity.binding.btnFeedback.isEnabled());
        await(() -> !activity.isUploading());
        assertEquals("fb-img-1001", activity.getImageIds());
        assertTrue(activity.binding.btnFeedback.isEnabled());

        activity.binding.editFeedback.setText("拍照搜题识别不出手写的公式");
        activity.binding.editContact.setText("13812345678");
        activity.binding.btnFeedback.performClick();
        await(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertTrue(requested("POST api.example/android/feedback/images"));
        assertTrue(requested("POST api.example/android/feedback"));
        assertEquals("提交成功，感谢你的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrTooLongFeedbackIsNotSent() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        int before = StandInServer.instance.getRequests().size();

        activity.binding.editFeedback.setText("   ");
        activity.binding.btnFeedback.performClick();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 501; i++) {
            text.append('题');
        }
        activity.binding.editFeedback.setText(text);
        activity.binding.btnFeedback.performClick();
        assertEquals("反馈内容不能超过500字", ShadowToast.getTextOfLatestToast());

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
            out.write(new byte[2 * 1024 * 1024]);
        }
        activity.showCacheSize();
        assertEquals("2.0M", activity.binding.cleanCacheCell.getDesc().toString());

        activity.binding.cleanCacheCell.performClick();

        assertEquals(0, SettingsActivity.sizeOf(activity.getCacheDir()));
        assertEquals("0.0M", activity.binding.cleanCacheCell.getDesc().toString());
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
    }
}
