/*
 * Checks UbbView with real graphics, since NATIVE mode measures text for real and line breaks
 * depend on it. The first test parses one paragraph with plain, bold and image parts, measures it
 * at 2000 px and 200 px wide, and draws it to a bitmap, recording which images the view asks its
 * image processor to render. The second test pads the view inside a FrameLayout and taps the
 * middle of the image, expecting the tap to be reported through onImageClick. Both install an
 * ImageProcessor2 that only records its calls.
 */
package com.vallenix.android.ubb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseBlockElement;
import unnamed.BitmapCallback;
import unnamed.ImageElement;
import unnamed.UbbElement;

/**
 * UBB question text: parsed, laid out to the view's width, drawn, and its image asked of the
 * image processor.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UbbViewTest {
    /**
     * One paragraph holding plain text, a long bold run and an image declared as 80x40.
     */
    static final String UBB = "[p]下列说法正确的是 [b]bold words that run on well past one narrow line[/b]"
            + "[img=80x40]http://img.test/q1.png[/img][/p]";

    @Test
    public void laysOutParagraphBoldAndImageAndBreaksLines() {
        UbbView view = new UbbView(RuntimeEnvironment.getApplication());
        List<String> requested = new ArrayList<>();
        view.setImageProcessor(new UbbView.ImageProcessor2() {
            @Override
            public void renderImage(String id, int width, int height, BitmapCallback callback) {
                // Records the image id with the size the view asks for.
                requested.add(id + " " + width + "x" + height);
            }

            @Override
            public void renderFormula(String id, int width, int height, BitmapCallback callback) {
            }

            @Override
            public void onImageClick(String id) {
            }
        });
        view.setUbb(UBB);

        // 2000 px exact width with unbounded height, so the height comes from the layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // At 2000 px the whole paragraph, image included, fits on one line.
        assertEquals(1, view.getLineCount());
        int wideHeight = view.getMeasuredHeight();
        // The line must be at least as tall as the 40 px image.
        assertTrue(wideHeight >= 40);

        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // At 200 px the bold run alone must wrap, giving four lines or more and a taller view.
        assertTrue("lines at 200px: " + view.getLineCount(), view.getLineCount() >= 4);
        assertTrue(view.getMeasuredHeight() > wideHeight);

        view.layout(0, 0, 200, view.getMeasuredHeight());
        // The image request is checked only after drawing, with a bitmap as tall as the measured
        // view.
        view.draw(new Canvas(Bitmap.createBitmap(200, view.getMeasuredHeight(), Bitmap.Config.ARGB_8888)));
        // The image is asked for once, at its declared 80x40, not at a size scaled to the 200 px
        // width.
        assertEquals("[http://img.test/q1.png 80x40]", requested.toString());
    }

    @Test
    public void anImageTappedInAPaddedViewGoesToTheImageProcessor() {
        UbbView view = new UbbView(RuntimeEnvironment.getApplication());
        List<String> clicked = new ArrayList<>();
        view.setImageProcessor(new UbbView.ImageProcessor2() {
            @Override
            public void renderImage(String id, int width, int height, BitmapCallback callback) {
            }

            @Override
            public void renderFormula(String id, int width, int height, BitmapCallback callback) {
            }

            @Override
            public void onImageClick(String id) {
                clicked.add(id);
            }
        });
        // Only an image in the paragraph, so the block's single ImageElement is the tap target.
        view.setUbb("[p][img=80x40]http://img.test/q1.png[/img][/p]");
        // 50 px of left and top padding moves the content away from the view's origin.
        view.setPadding(50, 50, 0, 0);
        // the parent hands the release only to a child that took the press, as a screen does
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(view);
        // Laid out at 400 px wide so the 80 px image fits on one line.
        parent.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        parent.layout(0, 0, 400, parent.getMeasuredHeight());
        Rect image = null;
        // Block 0 is the paragraph; its children are searched for the image element and its
        // bounds.
        for (UbbElement child : ((BaseBlockElement) view.documentRender.getBlocks().get(0)).getChildren()) {
            if (child instanceof ImageElement) {
                image = child.getBounds();
            }
        }
        // the middle of the image as the view shows it, below and right of the padding
        float x = 50 + image.exactCenterX(), y = 50 + image.exactCenterY();
        long down = SystemClock.uptimeMillis();
        // Down and up, 10 ms apart and at the same point, make a tap rather than a move.
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_UP, x, y, 0));
        // The tap reaches onImageClick once, with the image's id.
        assertEquals("[http://img.test/q1.png]", clicked.toString());
    }
}
