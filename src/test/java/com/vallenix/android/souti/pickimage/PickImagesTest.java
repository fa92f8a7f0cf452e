/*
 * Opens the image picker through the router with a limit, plays the system gallery by answering
 * the picker's ACTION_PICK intent, and reads what the picker returns from its result intent. A
 * single picked uri ends the screen at once. Several uris, given as ClipData, land in
 * ImagesGridFragment, where taps toggle images within the limit and the finish button returns the
 * kept ones. The preview test goes on into ViewImagesActivity, deletes the image it shows and
 * checks the list the viewer returns. Kept images carry a path and an index that counts from 1 and
 * is renumbered as the selection changes.
 */
package com.vallenix.android.souti.pickimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.pickimage.ImagesGridFragment;
import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.pickimage.ViewImagesActivity;
import com.vallenix.android.router.model.RouteMeta;
import com.vallenix.android.souti.AppLauncher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import unnamed.AppContext;
import unnamed.RouteRequest;
import unnamed.Router;

/**
 * Picking images (/moment/images/pick): the gallery's answer comes back as the picked images, a
 * multiple pick is reviewed in the grid first, and the limit caps what is kept.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class PickImagesTest {

    private Activity host;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        AppContext.init(app);
        // Granted before the picker opens, so that it goes on to start the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Both screens are routed so that the preview can start the viewer.
        List<RouteMeta> routes = AppLauncher.routesOf(PickImagesActivity.class, ViewImagesActivity.class);
        AppLauncher.useRouter(new Router(Collections.singletonList(() -> routes)));
    }

    @After
    public void tearDown() {
        AppLauncher.useRouter(null);
    }

    PickImagesActivity open(int max) {
        assertTrue(Router.getInstance().open(host, new RouteRequest.RouteBuilder().url("/moment/images/pick")
                .param("maxImagesCount", max).build()));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertNotNull(started);
        // setup takes the picker through resume, and the gallery request it starts is recorded by
        // its shadow.
        ActivityController<PickImagesActivity> controller = Robolectric.buildActivity(PickImagesActivity.class, started).setup();
        return controller.get();
    }

    Uri picture(String name) throws Exception {
        File file = new File(host.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the file's path is compared later, so three bytes of content are enough.
            out.write(new byte[]{1, 2, 3});
        }
        return Uri.fromFile(file);
    }

    /** Answers the gallery that the screen opened. */
    static void galleryAnswers(PickImagesActivity activity, Intent data) {
        ShadowActivity shadow = shadowOf(activity);
        // Peeking leaves the request recorded, and receiveResult delivers the answer to that
        // request as the gallery's reply.
        Intent gallery = shadow.peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadow.receiveResult(gallery, Activity.RESULT_OK, data);
        // Idling lets anything the result posts run before the test looks at the screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    static List<Image> result(PickImagesActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The list travels as a Serializable extra keyed by Image's class name; the viewer's
        // result below uses the same key.
        return (List<Image>) shadow.getResultIntent().getSerializableExtra(Image.class.getName());
    }

    @Test
    public void onePickedImageComesBackAtOnce() throws Exception {
        PickImagesActivity activity = open(9);
        Uri uri = picture("a.png");
        galleryAnswers(activity, new Intent().setData(uri));

        // A single uri in data needs no review, so the screen finishes with it at once.
        assertTrue(activity.isFinishing());
        List<Image> images = result(activity);
        assertEquals(1, images.size());
        // The path kept is the uri's file path made absolute, and the first image is numbered 1.
        assertEquals(new File(uri.getPath()).getAbsolutePath(), images.get(0).getPath());
        assertEquals(1, images.get(0).getIndex());
    }

    @Test
    public void severalPickedImagesAreReviewedInTheGridWithinTheLimit() throws Exception {
        PickImagesActivity activity = open(2);
        Intent data = new Intent();
        // The clip's label is empty; only its three items, a, b and c, matter.
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        clip.addItem(new ClipData.Item(picture("c.png")));
        data.setClipData(clip);
        galleryAnswers(activity, data);

        // Three picked with a limit of two: the first two are kept, all three are shown.
        assertEquals(2, activity.getImages().size());
        ImagesGridFragment grid = (ImagesGridFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ImagesGridFragment.class.getName());
        assertNotNull(grid);
        // The finish button shows how many images are kept.
        assertEquals("完成·2", grid.finish.getText().toString());
        RecyclerView list = grid.recyclerView;
        // The list is measured and laid out by hand at 1080 by 1920, so that its view holders
        // exist for the taps below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // All three picked images are listed, though only two are kept.
        assertEquals(3, list.getAdapter().getItemCount());

        // At the limit a tap on the third does nothing; dropping the first renumbers the second.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, activity.getImages().size());
        // Tapping a kept image drops it, and b moves up to index 1.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("完成·1", grid.finish.getText().toString());
        assertEquals(1, activity.getImages().get(0).getIndex());

        // Finishing returns only the kept image, b.png.
        grid.finish.performClick();
        List<Image> images = result(activity);
        assertEquals(1, images.size());
        assertTrue(images.get(0).getPath().endsWith("b.png"));
    }

    @Test
    public void thePreviewDeletesTheShownImageAndReturnsTheRest() throws Exception {
        PickImagesActivity activity = open(9);
        Intent data = new Intent();
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        data.setClipData(clip);
        galleryAnswers(activity, data);
        ImagesGridFragment grid = (ImagesGridFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(ImagesGridFragment.class.getName());
        // The preview opens ViewImagesActivity on the two kept images, starting at the first.
        grid.preview.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewImagesActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent the picker started, since Robolectric only records the start.
        ViewImagesActivity viewer = Robolectric.buildActivity(ViewImagesActivity.class, started).setup().get();
        TextView index = viewer.findViewById(com.vallenix.android.pickimage.R.id.view_images_index);
        assertEquals("1/2", index.getText().toString());
        // Deleting the shown image leaves b.png alone, so the counter goes from 1/2 to 1/1.
        viewer.findViewById(com.vallenix.android.pickimage.R.id.view_images_delete).performClick();
        assertEquals("1/1", index.getText().toString());
        viewer.finish();

        // The result is read from the viewer's shadow after finish: one image, b.png.
        ShadowActivity shadow = shadowOf(viewer);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        @SuppressWarnings("unchecked")
        List<Image> left = (List<Image>) shadow.getResultIntent().getSerializableExtra(Image.class.getName());
        assertEquals(1, left.size());
        assertTrue(left.get(0).getPath().endsWith("b.png"));
    }
}
