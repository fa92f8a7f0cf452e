/*
 * Opens routes through Router.getInstance(), the app's own router, from a plain activity. It
 * inspects the intent the application records; for the single-file screen it also builds that
 * screen to see where it forwards. setUp and tearDown call AppLauncher.useRouter(null) so each
 * test starts from the same router setting. StandInServer answers the study-material download-url
 * request, and one test replaces that answer with an error.
 */
package com.vallenix.android.router;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.vallenix.android.module.kaoyan.english.scan.EnglishScanActivity;
import com.vallenix.android.module.souti.answer.detail.textbook.SoutiTextbookDetailActivity;
import com.vallenix.android.module.souti.courseset.list.CourseSetListActivity;
import com.vallenix.android.moment.topic.TopicActivity;
import com.vallenix.android.pdf.viewer.PdfViewActivity;
import com.vallenix.android.souti.AppLauncher;
import com.vallenix.downloader.singlefile.SingleFileRouter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * The app's own router with the route tables it loads: the camera input's and the downloader's
 * routes open their screens, and the single-file screen hands its file on to the pdf viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class RouteTablesTest {

    static {
        StandInServer.start();
    }

    private Application app;
    private Activity from;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContext.init(app);
        AppLauncher.useRouter(null);
        // A plain activity is enough as the starting point; the routed screens are read from the
        // application's started intents.
        from = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    private Intent open(String route) {
        // Fails the test if no route matches. The started intent is read from the application, not
        // from the from activity.
        assertTrue(Router.getInstance().open(from, route));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void momentCourseSetAndAnswerTablesOpenTheirScreens() throws Exception {
        // Every table under router/route is in the build, and the app's router holds all their routes
        int routes = 0;
        // Instantiates every class file in the route source folder, found relative to the working
        // directory, and sums their routes. If the router's count differs, it loaded more or fewer
        // routes than the tables declare.
        for (File table : new File("src/main/java/com/vallenix/android/router/route").listFiles()) {
            // The class name comes from the file name: X.java becomes
            // com.vallenix.android.router.route.X. This needs each file's class to be a RouteTable
            // with a no-argument constructor.
            String name = "com.vallenix.android.router.route." + table.getName().replace(".java", "");
            routes += ((RouteTable) Class.forName(name).newInstance()).routeList().size();
        }
        assertEquals(routes, Router.getInstance().getRoutes().size());
        assertEquals(TopicActivity.class.getName(), open("/moment/topic/42").getComponent().getClassName());
        assertEquals(CourseSetListActivity.class.getName(),
                open("/courseset/list?coursesetId=31").getComponent().getClassName());
        assertEquals(SoutiTextbookDetailActivity.class.getName(),
                open("/answer/detail/text-book?id=5").getComponent().getClassName());
    }

    @Test
    public void cameraInputRouteOpensTheScanScreen() {
        Intent scan = open("/kyyy1/camera/input?questionId=7");
        assertEquals(EnglishScanActivity.class.getName(), scan.getComponent().getClassName());
        // The path's first segment, kyyy1, reaches the scan screen as the tiCourse extra.
        assertEquals("kyyy1", scan.getStringExtra("tiCourse"));
    }

    @Test
    public void aPdfLinkIsHandedToThePdfViewer() {
        // The url query is percent-encoded, and the viewer must receive it decoded.
        Intent single = open("/viewpdf?url=https%3A%2F%2Fcdn.example%2Fa.pdf");
        // Building SingleFileRouter runs its onCreate. For a direct link it forwards to the viewer
        // and is already finishing, with no wait needed.
        SingleFileRouter screen = Robolectric.buildActivity(SingleFileRouter.class, single).setup().get();

        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("https://cdn.example/a.pdf", viewer.getStringExtra("pdfUri"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aStudyMaterialOpensAtTheUrlTheServerGives() {
        Intent single = open("/jingpinban/material?user_study_material_id=12");
        SingleFileRouter screen = Robolectric.buildActivity(SingleFileRouter.class, single).setup().get();
        // The material's url comes from a server request, so the test waits for the screen to
        // finish before reading the next started intent.
        await(screen::isFinishing);

        Intent viewer = shadowOf(app).getNextStartedActivity();
        assertEquals("https://cdn.example/primelecture/materials/core-material.pdf", viewer.getStringExtra("pdfUri"));
        assertTrue(StandInServer.instance.getRequests()
                .contains("GET api.example/primelecture/android/user_prime_lectures/study_materials/download_url?user_study_material_id=12"));
    }

    @Test
    public void aMaterialTheServerRefusesOpensNothing() {
        // The error body comes with status 200, so the refusal is in the body rather than the
        // status.
        StandInServer.instance.addRoute("GET", "*/primelecture/android/user_prime_lectures/study_materials/download_url",
                "error-code.json", 200);
        try {
            Intent single = open("/jingpinban/material?user_study_material_id=13");
            SingleFileRouter screen = Robolectric.buildActivity(SingleFileRouter.class, single).setup().get();
            await(screen::isFinishing);

            assertTrue(screen.isFinishing());
            // The screen finishes without starting any activity.
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            // Cleanup removes index 0, so the route added above must be the first entry for it to
            // be removed.
            StandInServer.instance.routes.remove(0);
        }
    }
}
