/*
 * Opens the pdf viewer through the app's router with a file path and a share flag, then checks the
 * pages, the share button and dialog, and the close on a missing file. setUp builds a bare host
 * activity and a Router that knows only PdfViewActivity's routes. open asks that router for
 * /pdf/view, takes the intent it started from the host's shadow and builds the viewer from it.
 * twoPagePdf writes a small document byte by byte, so the page count and page size the viewer
 * reports can be checked against known values.
 */
package com.vallenix.android.souti.pdf;

import static com.vallenix.android.souti.AppLauncher.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PointF;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.pdf.viewer.PdfViewActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.ActivityManager2;
import unnamed.AppContext;
import unnamed.PdfShareDialog;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * The pdf viewer (/pdf/view): a local document's pages (read by the renderer's stand-in,
 * ShadowPdfRenderer), the share button only where the opener allows it, and a missing document
 * closing the screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfViewTest {

    static {
        // Started once when the class loads, before any test runs.
        StandInServer.start();
    }

    private Activity host;

    @Before
    public void setUp() {
        // Both need the application before any screen uses them.
        Utils.init(RuntimeEnvironment.getApplication());
        AppContext.init(RuntimeEnvironment.getApplication());
        // A plain activity serves as the router's caller; its shadow records the start that open
        // reads back.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        List<RouteMeta> routes = AppLauncher.routesOf(PdfViewActivity.class);
        // The router's single route source holds only the viewer's routes, so /pdf/view resolves
        // to PdfViewActivity.
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        // Clears the router that setUp installed.
        AppLauncher.useRouter(null);
    }

    PdfViewActivity open(String pdfUri, boolean enableShare) {
        // open returns false when no route matches; the params reach the viewer as pdfUri and
        // enableShare.
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().path("/pdf/view")
                .param("pdfUri", pdfUri).param("enableShare", enableShare).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        return Robolectric.buildActivity(PdfViewActivity.class, started).setup().get();
    }

    /** A plain two-page PDF (blank 300x400 pages), with its cross-reference table. */
    static byte[] twoPagePdf() {
        // Objects 1 to 4: the catalog, the page tree naming objects 3 and 4 as its pages, and the
        // two pages with a 300 by 400 media box.
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 5\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each entry holds its object's byte offset, which is the builder's length just before
            // the object is appended; US-ASCII makes chars and bytes equal. Object 1 starts after
            // "%PDF-1.4\n", at offset 9, written as 0000000009.
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // startxref has to point at the table itself, which begins right after the last object.
        int start = pdf.length();
        // /Size 5 counts entry 0, the free head of the table, plus the four objects.
        pdf.append(xref).append("trailer\n<< /Size 5 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.StandardCharsets.US_ASCII);
    }

    @Test
    public void twoPageDocumentShowsItsPagesAndShare() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paper.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(twoPagePdf());
        }

        PdfViewActivity activity = open(pdf.getAbsolutePath(), true);
        // The adapter may still be null right after setup, so it is checked inside the wait before
        // its count.
        await(() -> activity.adapter != null && activity.adapter.getItemCount() == 2);
        // each page has the size that the document gives it
        assertEquals(new PointF(300, 400), activity.pdfView.getPdfRender().getSize(1));
        // With enableShare true, the title bar's right image is the share button and is visible.
        assertEquals(View.VISIBLE, activity.titleBar.rightImageView.getVisibility());
    }

    @Test
    public void shareWithoutWeChatLeavesTheDocumentUsable() throws Exception {
        File pdf = new File(RuntimeEnvironment.getApplication().getCacheDir(), "paper.pdf");
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write(twoPagePdf());
        }
        PdfViewActivity activity = open(pdf.getAbsolutePath(), true);
        await(() -> activity.adapter != null && activity.adapter.getItemCount() == 2);

        // The one share target is WeChat, which doesn't run here: its dialog, which shows no panel for a
        // single target, goes again instead of covering the document.
        ActivityManager2.getInstance().init(RuntimeEnvironment.getApplication());
        activity.titleBar.rightImageView.performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof PdfShareDialog);
        // The dialog is captured once, so the wait below keeps watching this dialog even if
        // another one appears later.
        Dialog share = ShadowDialog.getLatestDialog();
        await(() -> !share.isShowing());
    }

    @Test
    public void missingDocumentClosesTheScreen() throws Exception {
        // Nothing is written at none.pdf, so the viewer has to finish by itself.
        PdfViewActivity activity = open(new File(RuntimeEnvironment.getApplication().getCacheDir(), "none.pdf").getAbsolutePath(), true);
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
