/*
 * Opens IMVideoActivity the way a video message's play button does, through the generated
 * VallenixRouter_im table with a TIMVideoElem passed as an extra. The page copies the video into
 * the cache at FileUtils.getVideoPath(uuid), shows progress, and once the copy succeeds hides both
 * the progress and the cover. A path that cannot be read leaves the progress visible with the path
 * in it, and a request with no elem closes the page with a toast. The last test builds the page by
 * hand with a TIMVideo that keeps the fetch's callback, so it can complete the fetch only after
 * the page has been destroyed.
 */
package com.vallenix.android.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.conversation.ProgressInfo;
import com.vallenix.android.im.chat.subpage.video.IMVideoActivity;
import com.vallenix.android.im.utils.FileUtils;
import com.vallenix.android.router.route.VallenixRouter_im;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The video message page, opened through the IM route table as a video message's play button
 * opens it: the video is fetched to the local cache, then handed to the player.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImVideoTest {

    private Activity host;
    private Router router;

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Unlike the other test classes, this router uses the full im route table rather than
        // routes collected from chosen classes.
        router = new Router(Collections.singletonList(new VallenixRouter_im()));
    }

    private IMVideoActivity open(TIMVideoElem elem) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/im/video");
        // The elem is passed under the extra key "timVideoElem"; the second test omits it to reach
        // the no-video path.
        builder.extra("timVideoElem", elem);
        assertTrue(router.open(host, builder.build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(IMVideoActivity.class, started).setup().get();
    }

    @Test
    public void videoIsFetchedToTheCacheAndPlayed() throws Exception {
        // A temp file with known bytes lets the cached copy be compared byte for byte; the content
        // does not need to be a real video.
        File video = File.createTempFile("lesson", ".mp4");
        byte[] bytes = "not really an mp4, but twelve bytes and more".getBytes();
        Files.write(video.toPath(), bytes);
        TIMVideoElem elem = new TIMVideoElem();
        elem.setVideoPath(video.getPath());
        elem.setDuration(12);

        IMVideoActivity activity = open(elem);

        // The cache path is built from the uuid of the elem's video info, so the same call finds
        // the copy the page wrote.
        File cached = new File(FileUtils.getVideoPath(elem.getVideoInfo().getUuid()));
        assertArrayEquals(bytes, Files.readAllBytes(cached.toPath()));
        // The progress text reaches 100% before it is hidden; the cover is hidden too once the
        // fetch has succeeded.
        assertEquals("100%", activity.progressView.getText().toString());
        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertEquals(View.GONE, activity.coverView.getVisibility());
    }

    @Test
    public void aVideoThatCannotBeFetchedSaysSoAndNoneClosesThePage() {
        TIMVideoElem elem = new TIMVideoElem();
        // The fetch fails on this missing file, and the page leaves its progress view showing an
        // error that includes the file name.
        elem.setVideoPath("/no/such/video.mp4");
        IMVideoActivity activity = open(elem);
        assertEquals(View.VISIBLE, activity.progressView.getVisibility());
        assertTrue(activity.progressView.getText().toString().contains("video.mp4"));

        // The route is opened with no elem extra at all, which makes the page show its
        // invalid-video toast and finish.
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.path("/im/video");
        assertTrue(router.open(host, builder.build()));
        IMVideoActivity empty = Robolectric.buildActivity(IMVideoActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("视频信息无效", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
    }

    @Test
    public void aVideoFetchedAfterThePageClosedIsNotPlayed() {
        // A one-element array lets the anonymous TIMVideo store the callback where the test can
        // reach it later.
        TIMCallBack[] done = new TIMCallBack[1];
        TIMVideo late = new TIMVideo() {
            @Override
            public String getUuid() {
                return "late-video";
            }

            @Override
            public void getVideo(String path, TIMValueCallBack<ProgressInfo> progress, TIMCallBack callBack) {
                done[0] = callBack;
            }
        };
        // The activity is built without an intent, and timVideoElem is assigned before setup runs
        // its lifecycle, so the page fetches through the test's late video.
        ActivityController<IMVideoActivity> controller = Robolectric.buildActivity(IMVideoActivity.class);
        controller.get().timVideoElem = new TIMVideoElem() {
            @Override
            public TIMVideo getVideoInfo() {
                return late;
            }
        };
        IMVideoActivity activity = controller.setup().get();

        // The page is paused, stopped and destroyed first, and only then does the fetch report
        // success.
        controller.pause().stop().destroy();
        done[0].onSuccess();
        // A null player shows that a fetch finishing after destroy starts no playback.
        assertNull(activity.videoView.videoView.player);
    }
}
