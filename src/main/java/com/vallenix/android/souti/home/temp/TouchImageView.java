/*
 * Displays an image that the user can pan, pinch-zoom, fling and double-tap to zoom, all by
 * editing one Matrix applied through setImageMatrix. onMeasure fits the bitmap into the view and
 * records the letterbox offsets and the fitted size. The touch listener then turns drags, pinches
 * and taps into translations and scales, while translateImage and zoomAroundPoint keep the image
 * inside the bounds that updateMaxTranslation computes. Zoom is relative to the fitted size and
 * stays between minZoom and maxZoom. A single tap becomes a click only after a timer runs out
 * without a second tap, and the click is posted back through a Handler.
 */
package com.vallenix.android.souti.home.temp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class TouchImageView extends AppCompatImageView {

    /**
     * Current transform of the drawable; gestures edit it in place, and the touch listener pushes
     * it to the view after each event.
     */
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();

    // 0 = idle, 1 = drag, 2 = zoom
    int mode = 0;

    PointF lastTouch = new PointF();
    PointF pinchMidPoint = new PointF();

    // double tap
    PointF downPoint = new PointF();

    /**
     * Zoom relative to the fitted size from onMeasure, so 1 means the whole bitmap fits the view;
     * every zoom path clamps it to [minZoom, maxZoom].
     */
    float currentZoom = 1f;
    float minZoom = 1f;
    float maxZoom = 3f;

    float pinchDistance = 1f;

    /**
     * Lift-off velocity in pixels per second, truncated to whole numbers; onDraw uses and decays
     * it while flinging is true.
     */
    float velocityX = 0;
    float velocityY = 0;
    /**
     * Time of the last single tap in milliseconds; it is reset to 0 after a double tap, so a third
     * quick tap starts a new pair.
     */
    long lastTapTime = 0L;
    long pendingTapTime = 0L;
    boolean flinging = false;

    /**
     * Margin on each side of the fitted bitmap at zoom 1; for example, a 1000x1000 bitmap in a
     * 1080x1920 view gives offsetX 0 and offsetY 420.
     */
    float offsetX;
    float offsetY;

    /**
     * Set only by setImageBitmap; drawables set any other way leave the previous values in place.
     */
    float bitmapWidth;
    float bitmapHeight;

    float viewWidth;
    float viewHeight;

    /**
     * Size of the fitted bitmap at zoom 1, which is the view size minus both offsets; multiplying
     * it by currentZoom gives the on-screen size.
     */
    float imageWidth;
    float imageHeight;

    /**
     * Scratch array for Matrix.getValues; loadMatrixValues copies its translation entries into
     * transX and transY, which stay stale after a matrix change until it runs again.
     */
    float[] matrixValues;

    float transX;
    float transY;

    /**
     * How far the image may move left or up: the scaled image size minus the view size, which is
     * negative when the scaled image is smaller than the view.
     */
    float maxTransX;
    float maxTransY;

    /**
     * Created in init on the constructing thread's Looper, so clicks scheduled from the Timer
     * thread are delivered on that thread.
     */
    private Handler clickHandler = null;
    /**
     * Scaled system thresholds: any movement under touchSlop counts as a tap, and fling speeds are
     * capped at maxFlingVelocity.
     */
    private int touchSlop;
    private int minFlingVelocity;
    private int maxFlingVelocity;
    /**
     * Pointer whose velocity is read on lift; it is -1 when no gesture is being tracked.
     */
    private int activePointerId = -1;
    private boolean zoomToOriginalSize = false;
    private boolean touchEnabled = false;
    /**
     * Set by updateEdgeFlags when that side of the image is within 10 pixels of the view's side;
     * these flags are public so other code can read them.
     */
    public boolean atLeftEdge = false;
    public boolean atTopEdge = false;
    public boolean atRightEdge = false;
    public boolean atBottomEdge = false;

    /**
     * Typed as Object and cast to ScaleGestureDetector when used; when it is null, the manual
     * pinch code in ACTION_MOVE handles zooming.
     */
    private Object scaleDetector;
    private VelocityTracker velocityTracker;
    /**
     * Receives clicks in place of the base View, because setOnClickListener is overridden;
     * ClickHandler calls it once the double-tap window has passed.
     */
    private View.OnClickListener clickListener;
    /**
     * Timer holding the pending single-tap click; it is cancelled when a second tap arrives in
     * time.
     */
    private Timer doubleTapTimer;
    private Context context;

    public TouchImageView(Context context) {
        super(context);
        super.setClickable(true);
        this.context = context;
        init();
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setClickable(true);
        this.context = context;
        init();
    }

    public void setTouchEnable(boolean enable) {
        this.touchEnabled = enable;
    }


    public void setZoomToOriginalSize(boolean zoomToOriginalSize) {
        this.zoomToOriginalSize = zoomToOriginalSize;
    }

    /**
     * Reads the system gesture thresholds, switches the view to matrix scaling and installs the
     * touch listener that drives every gesture.
     */
    protected void init() {

        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

        clickHandler = new ClickHandler(this);

        // Placeholder transform; onMeasure later overwrites it with setScale.
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        setImageMatrix(matrix);
        setScaleType(ImageView.ScaleType.MATRIX);
        if (Build.VERSION.SDK_INT >= 8) {
            scaleDetector = new ScaleGestureDetector(context, new ScaleListener());
        }

        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The detector sees each event first, so its scale callbacks update the matrix
                // before the switch below handles the same event.
                if (scaleDetector != null) {
                    ((ScaleGestureDetector) scaleDetector).onTouchEvent(event);
                }

                // Refreshes transX and transY so the cases below work from the current matrix.
                loadMatrixValues();

                PointF curPt = new PointF(event.getX(), event.getY());

                switch (event.getAction() & MotionEvent.ACTION_MASK) {

                    case MotionEvent.ACTION_DOWN:
                        // A new gesture starts with a fresh velocity sample and stops any running
                        // fling.
                        initVelocityTracker();
                        activePointerId = event.getPointerId(0);
                        velocityTracker.addMovement(event);
                        flinging = false;

                        //fist dot
                        savedMatrix.set(matrix);
                        lastTouch.set(event.getX(), event.getY());
                        downPoint.set(lastTouch);
                        mode = 1;
                        break;

                    case MotionEvent.ACTION_UP:
                        // fling
                        VelocityTracker velocityTracker = TouchImageView.this.velocityTracker;

                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);

                        velocityY = (int) velocityTracker.getYVelocity(activePointerId);
                        velocityX = (int) velocityTracker.getXVelocity(activePointerId);
                        activePointerId = -1;
                        recycleVelocityTracker();

                        //fling
                        flinging = true;
                        mode = 0;
                        // A lift within touchSlop of the down point on both axes counts as a tap;
                        // any larger move only redraws.
                        int xDiff = (int) Math.abs(event.getX() - downPoint.x);
                        int yDiff = (int) Math.abs(event.getY() - downPoint.y);
                        // tap
                        if (xDiff < touchSlop && yDiff < touchSlop) {
                            long now = System.currentTimeMillis();

                            // A second tap within 600 ms of the first is a double tap: it cancels
                            // the pending single-tap click and toggles the zoom.
                            if (now - lastTapTime <= 600) {

                                lastTapTime = 0L;
                                if (doubleTapTimer != null) {
                                    doubleTapTimer.cancel();
                                }
                                //imageWidth imageHeight 是由传入的图片大小 决定的

                                if (currentZoom == minZoom) {
                                    // From the fitted size, zoom straight to maxZoom (scale 3 from
                                    // zoom 1). On an axis where the zoomed image overflows the
                                    // view, the pivot is the tap point; otherwise it is the view
                                    // centre, so that axis stays centred.
                                    float scale = maxZoom / currentZoom;
                                    float pivotX = imageWidth * scale <= viewWidth ? viewWidth / 2 : downPoint.x;
                                    float pivotY = imageHeight * scale <= viewHeight ? viewHeight / 2 : downPoint.y;
                                    matrix.postScale(scale, scale, pivotX, pivotY);
                                    currentZoom = maxZoom;
                                } else {
                                    // From any other zoom, scale back by minZoom/currentZoom
                                    // around the view centre, for example by 0.5 from zoom 2.
                                    matrix.postScale(minZoom / currentZoom, minZoom / currentZoom, viewWidth / 2, viewHeight / 2);
                                    currentZoom = minZoom;
                                }

                                // The new bounds must exist before translateImage(0, 0) pulls the
                                // scaled image back inside them.
                                updateMaxTranslation();
                                translateImage(0f, 0f);
                            } else {
                                // First tap: record its time and schedule the click for 700 ms
                                // later; the task sends the click and then cancels its own timer
                                // thread.
                                lastTapTime = now;
                                final Timer timer = new Timer();
                                doubleTapTimer = timer;
                                timer.schedule(new DoubleTapTask() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        timer.cancel();
                                    }
                                }, 700);
                            }

                            // switch to shrink
                            if (currentZoom == minZoom) {

                                // At the fitted size, the image is recentred after every tap,
                                // which undoes any pan left over.
                                centerImage();
                            }

                        } else {
                            invalidate();
                        }
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Any movement stops a fling; velocity is sampled only while dragging.
                        flinging = false;
                        if (mode == 1) {
                            TouchImageView.this.velocityTracker.addMovement(event);
                            // Drags by the distance moved since the previous event; translateImage
                            // clamps it to the bounds.
                            float deltaX = curPt.x - lastTouch.x;
                            float deltaY = curPt.y - lastTouch.y;
                            translateImage(deltaX, deltaY);
                            lastTouch.set(curPt.x, curPt.y);
                        } else if (mode == 2 && scaleDetector == null) {
                            // pinch zoom
                            float distance = getPointerDistance(event);

                            // filter data
                            if (event.getPointerCount() >= 2
                                    && !(10f > Math.abs(pinchDistance - distance)) && !(Math.abs(pinchDistance - distance) > 50)) {
                                // Only changes of 10 to 50 pixels between samples are applied; for
                                // example, fingers moving from 200 to 230 pixels apart give a
                                // scale of 1.15.
                                float scale = distance / pinchDistance;
                                pinchDistance = distance;

                                float oldZoom = currentZoom;
                                currentZoom *= scale;

                                // Clamps the zoom and shrinks the step to match: zoom 2.8 times
                                // 1.15 would be 3.22, so zoom becomes 3 and the scale becomes
                                // 3/2.8.
                                if (currentZoom > maxZoom) {
                                    currentZoom = maxZoom;
                                    scale = maxZoom / oldZoom;
                                } else if (currentZoom < minZoom) {
                                    currentZoom = minZoom;
                                    scale = minZoom / oldZoom;
                                }

                                // The bounds must follow the new zoom before zoomAroundPoint uses
                                // them for its edge corrections.
                                updateMaxTranslation();

                                PointF mid = getMidPoint(event);
                                zoomAroundPoint(currentZoom, scale, mid.x, mid.y);

                                updateEdgeFlags();
                            }
                        }

                        break;

                    // A cancelled gesture leaves the matrix as it is and only drops the tracking
                    // state.
                    case MotionEvent.ACTION_CANCEL:
                        mode = 0;
                        activePointerId = -1;
                        recycleVelocityTracker();
                        break;

                    case MotionEvent.ACTION_POINTER_UP:
                        // Lifting one of several fingers ends both drag and zoom, so the remaining
                        // finger does not pan until a new gesture starts, and no fling follows.
                        mode = 0;
                        velocityX = 0;
                        velocityY = 0;
                        savedMatrix.set(matrix);
                        pinchDistance = getPointerDistance(event);
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        // A second finger enters zoom mode only if the two fingers are more than
                        // 10 pixels apart.
                        pinchDistance = getPointerDistance(event);
                        if (pinchDistance > 10f) {
                            savedMatrix.set(matrix);

                            setMidPoint(pinchMidPoint, event);
                            mode = 2;
                        }
                        break;

                }

                // Pushes the edited matrix and redraws; returning false lets the view's own touch
                // handling run as well.
                setImageMatrix(matrix);
                invalidate();
                return false;
            }
        });
    }

    /**
     * True when no gesture is in progress and the image is at the fitted size.
     */
    public boolean isIdleAtMinZoom() {
        return mode == 0 && currentZoom == minZoom;
    }

    /**
     * Each draw while flinging moves the image by one hundredth of the stored velocity and then
     * decays the velocity by 10%, so 2000 px/s gives steps of 20, 18 and 16.2 pixels; steps under
     * 0.1 pixel on both axes are skipped.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // fling
        if (!flinging) {
            return;
        }
        float l = 100;
        float dx = velocityX / l;
        float dy = velocityY / l;
        velocityX = velocityX * 0.9f;
        velocityY = velocityY * 0.9f;

        if (Math.abs(dx) < 0.1 && Math.abs(dy) < 0.1) {
            return;
        }
        translateImage(dx, dy);
        setImageMatrix(matrix);
    }

    /**
     * Translation is kept within [-maxTransX, 0] and [-maxTransY, 0].
     */
    private void translateImage(float dx, float dy) {

        // The scaled image size, rounded to whole pixels, decides which axes may move.
        float fixTransX = Math.round(imageWidth * currentZoom);
        float fixTransY = Math.round(imageHeight * currentZoom);

        loadMatrixValues();

        // An image narrower than the view drops horizontal movement and clamps only the vertical;
        // the next branch does the same for an image shorter than the view, and otherwise both
        // axes are clamped. For example, transX -100 with maxTransX 2160 and dx 150 gives dx 100,
        // ending at 0.
        if (fixTransX < viewWidth) {
            dx = 0;
            if (transY + dy > 0) {
                dy = -transY;
            } else if (transY + dy < -maxTransY) {
                dy = -(transY + maxTransY);
            }
        } else if (fixTransY < viewHeight) {
            dy = 0;
            if (transX + dx > 0) {
                dx = -transX;
            } else if (transX + dx < -maxTransX) {
                dx = -(transX + maxTransX);
            }
        } else {
            if (transX + dx > 0) {
                dx = -transX;
            } else if (transX + dx < -maxTransX) {
                dx = -(transX + maxTransX);
            }
            if (transY + dy > 0) {
                dy = -transY;
            } else if (transY + dy < -maxTransY) {
                dy = -(transY + maxTransY);
            }
        }
        // Edge flags are refreshed after every translation.
        matrix.postTranslate(dx, dy);
        updateEdgeFlags();
    }

    /**
     * Recomputes all four edge flags from the current translation with a 10 pixel tolerance. Left
     * and top hold when the translation is above -10; right and bottom compare the scaled image's
     * far edge with the view when the image overflows that axis, and use a separate size test when
     * it does not.
     */
    private void updateEdgeFlags() {

        loadMatrixValues();

        float fixTransX = Math.round(imageWidth * currentZoom);
        float fixTransY = Math.round(imageHeight * currentZoom);

        atBottomEdge = false;
        atTopEdge = false;
        atRightEdge = false;
        atLeftEdge = false;

        // left
        if (-transX < 10) {
            atLeftEdge = true;
        }

        // right
        if ((fixTransX >= viewWidth && transX + fixTransX - viewWidth < 10) || (fixTransX <= viewWidth && -transX + fixTransX <= viewWidth)) {
            atRightEdge = true;
        }

        // top
        if (-transY < 10) {
            atTopEdge = true;
        }

        // bottom
        if (Math.abs(transY + fixTransY - viewHeight) < 10 || (fixTransY <= viewHeight && -transY + fixTransY <= viewHeight)) {
            atBottomEdge = true;
        }
    }

    /**
     * Since imageWidth is viewWidth minus both offsets, this equals the scaled fitted size minus
     * the view size; for example, view 1080, offsetX 0 and zoom 3 give 2160, while zoom 1 with
     * offsetY 420 in a 1920 view gives -840.
     */
    private void updateMaxTranslation() {

        maxTransX = viewWidth * currentZoom - viewWidth - offsetX * 2 * currentZoom;
        maxTransY = viewHeight * currentZoom - viewHeight - offsetY * 2 * currentZoom;
    }

    /**
     * Must run after any matrix change and before transX or transY is read.
     */
    private void loadMatrixValues() {

        matrix.getValues(matrixValues);

        transX = matrixValues[Matrix.MTRANS_X];
        transY = matrixValues[Matrix.MTRANS_Y];
    }

    /**
     * Moves each axis to the middle of its range, a translation of -maxTrans/2, and skips shifts
     * under half a pixel; at zoom 1 with maxTransY -840, this places the image 420 pixels down,
     * centred. It uses transX and transY as last loaded.
     */
    private void centerImage() {
        if (Math.abs(transX + maxTransX / 2) > 0.5f) {
            matrix.postTranslate(-(transX + maxTransX / 2), 0);
        }

        if (Math.abs(transY + maxTransY / 2) > 0.5f) {
            matrix.postTranslate(0, -(transY + maxTransY / 2));
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        if (bm == null) {
            bitmapWidth = 0;
            bitmapHeight = 0;
        } else {
            bitmapWidth = bm.getWidth();
            bitmapHeight = bm.getHeight();
        }
    }

    /**
     * Every measure pass refits the bitmap and resets the zoom to 1, which discards any zoom and
     * pan. The fit scale is the smaller of the two axis ratios, so the whole bitmap shows, and the
     * leftover space is split evenly into offsets: 1000x1000 in 1080x1920 gives scale 1.08 with
     * offsets 0 and 420.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        float scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
        matrix.setScale(scale, scale);
        setImageMatrix(matrix);
        currentZoom = 1;

        offsetY = (viewHeight - bitmapHeight * scale);
        offsetX = (viewWidth - bitmapWidth * scale);

        offsetY /= 2;
        offsetX /= 2;
        matrix.postTranslate(offsetX, offsetY);

        imageWidth = (viewWidth - offsetX * 2);
        imageHeight = (viewHeight - offsetY * 2);

        updateMaxTranslation();

        setImageMatrix(matrix);
    }

    /**
     * Reads pointers 0 and 1, so the event must carry at least two pointers.
     */
    private float getPointerDistance(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Gives the same midpoint as getMidPoint, but writes it into an existing PointF instead of
     * allocating one.
     */
    private void setMidPoint(PointF point, MotionEvent event) {

        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        point.set(x / 2, y / 2);
    }

    private PointF getMidPoint(MotionEvent event) {

        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);

        return new PointF(x / 2, y / 2);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Only stores the listener, so taps reach it through the delayed single-tap path rather
        // than the view's own click handling.
        this.clickListener = listener;
    }

    /**
     * Detector callbacks that put the view into zoom mode and scale the matrix around the gesture
     * focus.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mode = 2;
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Clamps each event's factor to 0.95..1.05 (1.2 becomes 1.05), then clamps the zoom to
            // its range and adjusts the step: zoom 2.9 times 1.05 is 3.045, so zoom becomes 3 and
            // the scale 3/2.9.
            float scale = (float) Math.min(Math.max(.95f, detector.getScaleFactor()), 1.05);
            float origScale = currentZoom;
            currentZoom *= scale;
            if (currentZoom > maxZoom) {
                currentZoom = maxZoom;
                scale = maxZoom / origScale;
            } else if (currentZoom < minZoom) {
                currentZoom = minZoom;
                scale = minZoom / origScale;
            }

            // Same formula as updateMaxTranslation, recomputed for the new zoom before the edge
            // corrections use it.
            maxTransX = viewWidth * currentZoom - viewWidth - offsetX * 2 * currentZoom;
            maxTransY = viewHeight * currentZoom - viewHeight - offsetY * 2 * currentZoom;

            zoomAroundPoint(currentZoom, scale, detector.getFocusX(), detector.getFocusY());


            return true;
        }
    }

    /**
     * Reuses a tracker left over from an earlier gesture, clearing its old samples.
     */
    private void initVelocityTracker() {

        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else {
            velocityTracker.clear();
        }
    }

    /**
     * Nulls the field after recycling, so the next ACTION_DOWN obtains a new tracker.
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;

        }
    }

    /**
     * Applies one zoom step; the currentZoom parameter is the new zoom and shadows the field. If
     * the scaled image fits the view on either axis, that axis scales about the view centre and
     * the other about the focus; otherwise both scale about the focus. Only when shrinking is the
     * translation pulled back inside [-maxTrans, 0], on one axis in the first case and on both in
     * the second.
     */
    private void zoomAroundPoint(float currentZoom, float scale, float x, float y) {
        if (imageWidth * currentZoom <= viewWidth || imageHeight * currentZoom <= viewHeight) {
            float pivotX = imageWidth * currentZoom <= viewWidth ? viewWidth / 2 : x;
            float pivotY = imageHeight * currentZoom <= viewHeight ? viewHeight / 2 : y;
            matrix.postScale(scale, scale, pivotX, pivotY);

            if (scale < 1) {
                // edge check
                loadMatrixValues();

                float fixTransX = Math.round(imageWidth * currentZoom);

                if (fixTransX < viewWidth) {
                    // x keep still
                    if (transY < -maxTransY) {
                        matrix.postTranslate(0, -(transY + maxTransY));
                    } else if (transY > 0) {
                        matrix.postTranslate(0, -transY);
                    }
                } else if (transX < -maxTransX) {
                    matrix.postTranslate(-(transX + maxTransX), 0);

                } else if (transX > 0) {
                    matrix.postTranslate(-transX, 0);
                }
            }

        } else {
            matrix.postScale(scale, scale, x, y);
            loadMatrixValues();

            if (scale < 1) {
                // edge check

                if (transX < -maxTransX) {
                    matrix.postTranslate(-(transX + maxTransX), 0);

                } else if (transX > 0) {
                    matrix.postTranslate(-transX, 0);
                }
                if (transY < -maxTransY) {
                    matrix.postTranslate(0, -(transY + maxTransY));
                } else if (transY > 0) {
                    matrix.postTranslate(0, -transY);
                }
            }
        }


    }

    /**
     * Sends the delayed single-tap click from the Timer thread to ClickHandler.
     */
    class DoubleTapTask extends TimerTask {

        @Override
        public void run() {
            clickHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Delivers the click on the Handler's thread; it holds the view weakly, so a queued message
     * does not keep a released view reachable, and the message is dropped if the view is gone.
     */
    static class ClickHandler extends Handler {
        private final WeakReference<TouchImageView> viewRef;

        ClickHandler(TouchImageView touchImageView) {
            viewRef = new WeakReference<>(touchImageView);
        }

        @Override
        public void handleMessage(Message msg) {
            TouchImageView instance = viewRef.get();
            if (instance == null) {
                return;
            }
            // performClick runs the base click path; the stored listener is then called directly,
            // because setOnClickListener never registers it with the base class.
            instance.performClick();
            if (instance.clickListener != null) {
                instance.clickListener.onClick(instance);
            }

        }
    }

}
