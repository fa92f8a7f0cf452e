/*
 * Drives a photo search from the scan screen through the crop screen to a search request, with
 * each screen built by Robolectric from the intent the previous one started. setUp grants the
 * permissions and installs a router that holds only the scan and crop routes. startNext turns the
 * next started intent into a live activity, and picture writes a plain white PNG that serves as
 * the album's pick. The search's effects are read back from the request lines StandInServer
 * records, and tearDown removes the router override.
 */
package com.vallenix.android.souti.search;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.module.souti.search.search.scan.SoutiCropActivity;
import com.vallenix.android.module.souti.search.search.scan.SoutiScanActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * Search by photo: the scan screen (/souti/scan) takes a picture from the album and opens the crop
 * screen (/souti/crop), whose search sends the cropped JPEG to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SoutiPhotoSearchTest {

    static {
        // Runs when the class loads, so the server is up before any setUp builds a screen.
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(app);
        // Robolectric's shadow application then reports both permissions as granted to any
        // permission check, so no prompt is involved.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // The search module's route table waits on the text search screen, so the app's router
        // gets these two screens' own routes.
        List<RouteMeta> routes = AppLauncher.routesOf(SoutiScanActivity.class, SoutiCropActivity.class);
        // The lambda is the RouteTable, and it hands back the same two-route list each time it is
        // asked.
        AppLauncher.useRouter(new Router(Collections.singletonList((RouteTable) () -> routes)));
    }

    @After
    public void tearDown() {
        // The next user of the app's router loads its own tables again.
        AppLauncher.useRouter(null);
    }

    /**
     * Pops the oldest intent that `from` started and the test has not yet read, fails if there is
     * none, and builds and sets up an activity of the class the intent names, passing that intent
     * so its extras reach the screen.
     */
    Activity startNext(Activity from) throws Exception {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started)
                .setup().get();
    }

    /**
     * Writes a white width-by-height PNG at full quality into the host's cache directory; the
     * width is part of the name, so picture(800, 600) writes question_800.png and a picture of
     * another width would not overwrite it.
     */
    File picture(int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        File file = new File(host.getCacheDir(), "question_" + width + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void albumPictureIsCroppedAndSearched() throws Exception {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().url("/souti/scan").build()));
        SoutiScanActivity scan = (SoutiScanActivity) startNext(host);

        // The album's answer goes to the crop screen with the picture's uri.
        File file = picture(800, 600);
        // Feeds the album's answer straight into the scan screen's result callback, with request
        // code 10123, RESULT_OK and the file's uri as data.
        scan.onActivityResult(10123, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        SoutiCropActivity crop = (SoutiCropActivity) startNext(scan);
        assertTrue(scan.isFinishing());
        assertEquals(Uri.fromFile(file).toString(), crop.uriStr);
        // The crop screen receives the same uri string and a maxKb of 500.
        assertEquals(500, crop.maxKb);

        // The highlight view is set later, not during setup, so the test polls until it exists
        // before checking which crop views are shown.
        await(() -> crop.cropHelper.highlightView != null);
        assertEquals(View.VISIBLE, crop.binding.cropContainer.getVisibility());
        assertEquals(View.GONE, crop.binding.cropGuide.getVisibility());

        crop.binding.btnCrop.performClick();
        // The request is matched by prefix only, so the test need not know its full query; the
        // exact query is checked once the result has arrived.
        await(() -> StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/souti/android/search-item/search")));
        await(() -> crop.searchViewModel.getSearchResult() != null);
        // The cropped picture's search comes back with two questions.
        assertEquals(2, crop.searchViewModel.getSearchResult().getQuestionList().size());
        assertTrue(StandInServer.instance.getRequests().stream()
                .anyMatch(r -> r.startsWith("POST api.example/souti/android/search-item/search?format=ubb&searchType=1")));
    }

    @Test
    public void cropWithoutAPictureSearchesNothing() throws Exception {
        // An empty uriStr gives the crop screen no picture to load; whether the open succeeded is
        // not asserted here.
        Router.getInstance().open(host, new RouteRequest.RouteBuilder().url("/souti/crop").putString("uriStr", "").build());
        SoutiCropActivity crop = (SoutiCropActivity) startNext(host);
        // Runs the main looper's pending tasks so any posted work of the screen has finished
        // before the crop container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, crop.binding.cropContainer.getVisibility());

        crop.binding.btnCrop.performClick();
        assertEquals("裁剪失败，请重试！", AppLauncher.toastText());
        // After the failure toast the crop screen stays open, so the user can try again.
        assertTrue(!crop.isFinishing());
    }
}
