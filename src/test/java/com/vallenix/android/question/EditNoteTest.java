/*
 * Robolectric tests for the note editor. Each test opens the editor through the static ROUTER and
 * then builds the started intent into a real EditNoteActivity, because ROUTER.open only records a
 * start on the application. open waits until the note has been read before handing the page to a
 * test. Saves and deletes are checked afterwards in what StandInServer recorded: its request log
 * and its store of sent bodies, keyed by host and path. The nested OnlineConfig is the
 * configuration that other test classes in this package also install when none is set.
 */
package com.vallenix.android.question;

import static com.vallenix.android.question.Waits.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.gwy.question.exercise.solution.note.EditNoteActivity;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.souti.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.server.StandInServer;
import unnamed.AppContext;
import unnamed.RouteTable;
import unnamed.Router;

/**
 * Editing a question's note (/{tiCourse}/note/edit/{questionId}): the note is read from the
 * stand-in server, its text and a picked image are saved (the image uploaded first, its id sent
 * with the note) and show when it is opened again, and a note emptied by the user is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class EditNoteTest {

    static {
        // Static initializer, so the server starts once per class load.
        StandInServer.start();
    }

    /**
     * One router shared by every test here, knowing only the editor's routes.
     */
    static final Router ROUTER = new Router(Collections.singletonList(
            (RouteTable) () -> AppLauncher.routesOf(EditNoteActivity.class)));

    @Before
    public void setUp() {
        AppContext.init(RuntimeEnvironment.getApplication());
        Utils.init(RuntimeEnvironment.getApplication());
        // The config is a static singleton, so it is set only when absent.
        if (FbAppConfig.getInstance() == null) {
            FbAppConfig.instance = new OnlineConfig();
        }
    }

    /** The app's configuration as the application sets it: the online servers. */
    static class OnlineConfig extends FbAppConfig {
        public boolean isDebugMode() { return false; }
        public ServerType getServerType() { return ServerType.ONLINE; }
        public String getAppName() { return "souti"; }
        public String getAppKey() { return ""; }
        /**
         * Recorded request paths begin with this host followed by the platform name, as in
         * api.example/android/sydw/notes below.
         */
        public String getHostUrl() { return "api.example"; }
        public String getPlatformName() { return "android"; }
        public Class<? extends FbActivity> getMainActivityClass() { return null; }
        public List<Class> getExcludedActivityClasses() { return Collections.emptyList(); }
    }

    /**
     * Matches against every request StandInServer has recorded; this class never resets that log
     * between tests.
     */
    static boolean requested(String part) {
        return StandInServer.instance.getRequests().stream().anyMatch(r -> r.contains(part));
    }

    static EditNoteActivity open(String route) {
        // A fresh blank activity on each call serves as the starting context.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Fails here when the router does not accept the route, rather than later on a missing
        // intent.
        assertTrue(ROUTER.open(from, route));
        // Robolectric records the start request instead of launching the editor, so the intent is
        // read back and the activity is built explicitly next.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        EditNoteActivity page = Robolectric.buildActivity(EditNoteActivity.class, intent).setup().get();
        // The note loads asynchronously; the assertion after the wait gives any failure a readable
        // message.
        await(() -> page.currentNote != null);
        assertNotNull("the note is read from the server", page.currentNote);
        return page;
    }

    @Test
    public void textAndAPickedImageAreSaved() throws Exception {
        EditNoteActivity page = open("/sydw/note/edit/1001");
        assertEquals("", page.textInput.getText().toString());

        page.textInput.setText("两个条件都要满足");
        // Worked example: the input holds eight characters, so the counter reads 8 against the
        // 1000-character limit.
        assertEquals("8/1000字", page.textLength.getText().toString());
        File photo = File.createTempFile("note", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A real 4×4 JPEG is written so the upload carries actual bytes, which are compared
            // later with what the server serves back.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Image image = new Image();
        image.setPath(photo.getAbsolutePath());
        ArrayList<Image> images = page.imageAdapter.getImages();
        images.add(image);
        // The changed list is set back so the adapter picks up the added image; updateImageCount
        // then refreshes the counter to 1 of a four-image limit.
        page.imageAdapter.setImages(images);
        page.updateImageCount();
        assertEquals("1/4", page.imageCount.getText().toString());

        page.save.performClick();
        // Save does its upload and post asynchronously and finishes the editor when done, so
        // waiting for finishing marks the end of the save.
        await(page::isFinishing);

        assertTrue("the image is uploaded first", requested("POST api.example/android/sydw/images"));
        // The store maps a host and path to the body that was sent there.
        String sent = StandInServer.instance.store.get("api.example/android/sydw/notes");
        assertNotNull("the note reaches the server", sent);
        assertTrue(sent.contains("两个条件都要满足"));
        assertTrue("the uploaded image's id goes with the note", sent.contains("uploaded-image-"));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        // A saved non-empty note returns state false; the deleted note below returns true.
        assertFalse(shadowOf(page).getResultIntent().getBooleanExtra("state", true));
        // opened again, the note shows what was saved, its image served from the upload
        EditNoteActivity reopened = open("/sydw/note/edit/1001");
        assertEquals("两个条件都要满足", reopened.textInput.getText().toString());
        String url = reopened.imageAdapter.getImages().get(0).getPath();
        assertTrue(url, url.matches(".*/android/sydw/images/uploaded-image-\\d+"));
        // Fetching the stored URL and comparing bytes shows the server serves exactly the uploaded
        // file.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(photo.toPath()), in.readAllBytes()));
        }
    }

    @Test
    public void aNoteWithAnEmptyImageSlotOpensWithItsImage() {
        // question-notes-empty-slot.json lists an empty slot before the note's image
        StandInServer.instance.addRoute("GET", "*/android/xingce/notes", "question-notes-empty-slot.json", 200);
        try {
            EditNoteActivity page = open("/xingce/note/edit/1001");
            assertEquals("先排除再比较", page.textInput.getText().toString());
            // Only one image remains: the empty slot is skipped and not shown as a blank image.
            assertEquals(1, page.imageAdapter.getImages().size());
            assertTrue(page.imageAdapter.getImages().get(0).getPath().endsWith("note-image-2"));
        } finally {
            // Removing the route keeps the empty-slot response out of later tests that share the
            // server.
            StandInServer.instance.routes.removeIf(r -> r.dataFile.equals("question-notes-empty-slot.json"));
        }
    }

    @Test
    public void anEmptiedNoteIsDeleted() {
        // Serves question-notes.json for shenlun notes, so the editor opens on a note that already
        // exists.
        StandInServer.instance.addRoute("GET", "*/android/shenlun/notes", "question-notes.json", 200);
        EditNoteActivity page = open("/shenlun/note/edit/1001");
        assertEquals("先看材料再作答", page.textInput.getText().toString());

        // Clearing all the text turns the save into a delete of the existing note.
        page.textInput.setText("");
        page.save.performClick();
        await(page::isFinishing);

        // The delete goes to the note's own path under shenlun notes.
        assertTrue(requested("DELETE api.example/android/shenlun/notes/21"));
        // State true marks the deleted case.
        assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("state", false));
    }
}
