/*
 * Draws a teacher's marks onto the answer image and makes them tappable. drawMarks loads the image
 * on the io scheduler and emits a read-only copy first, so the bare answer appears at once. It
 * then paints a rounded label with an arrow at each mark's relative position and emits the painted
 * bitmap. Each label's rectangle, in bitmap pixels, is stored at the same index as its MarkData,
 * and MarkView uses that pairing to map a tap to a mark and call the MarkActionListener. The
 * running draw is disposed when a new one starts or when the lifecycle is destroyed.
 */
package com.vallenix.android.question.common.render.primemanual.analysis.smartpen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.data.primemanual.PrimeManualSmartpenUserAnswer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.ApiObservable;
import unnamed.CollectionUtils;
import unnamed.DensityUtils2;
import unnamed.Disposable;
import unnamed.ImageLoader;
import unnamed.LifecycleListener;
import unnamed.Loggable;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.NumberFormatUtils;
import unnamed.Schedulers;
import unnamed.SmartpenScoreFactory;

/**
 * 笔批结果展示
 */
public class ManualMarkComponent {

    /**
     * Shows each emitted bitmap and receives taps.
     */
    public MarkView markView;
    /**
     * Decoded once here and drawn at its own pixel size inside every label.
     */
    public Bitmap arrowBitmap;
    /**
     * The running drawMarks job; disposed before another starts and on destroy.
     */
    public Disposable drawDisposable;

    /**
     * Receives a Bitmap twice: first a copy of the bare answer, then the mutable Bitmap after
     * labels are painted on it.
     */
    public Bitmap markBitmap;
    /**
     * Replaced by a new list on each drawMarks call and filled on the io thread while the main
     * thread may already read it; CopyOnWriteArrayList lets both happen without
     * ConcurrentModificationException.
     */
    public List<RectF> markRects = new CopyOnWriteArrayList<>();

    public ManualMarkComponent(MarkRenderer lifecycleOwner, FrameLayout parent) {
        // Puts a fresh MarkView into parent, replacing its children.
        this(createMarkView(parent), lifecycleOwner);
    }

    public ManualMarkComponent(MarkView markView, MarkRenderer lifecycleOwner) {
        this.markView = markView;
        this.arrowBitmap = BitmapFactory.decodeResource(markView.getResources(), R.drawable.solution_answer_mark_arrow);
        lifecycleOwner.getLifecycle().addObserver(new LifecycleListener() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (drawDisposable != null) {
                    drawDisposable.dispose();
                }
            }
        });
    }

    public void bindAnswer(PrimeManualSmartpenUserAnswer answer,
                           Teacher teacher) {
        // The tap listener is built from the same mark list that is drawn, so the index it
        // receives lines up with that list.
        drawMarks(answer.markAnswerImageUrl, answer.getMarkData(),
                SmartpenScoreFactory.createMarkCallback(markView.getContext(), answer.getMarkData(), teacher));
    }

    public void drawMarks(String answerImage,
                           List<PrimeManualSmartpenUserAnswer.MarkData> markDataList,
                           MarkActionListener markActionListener) {
        markView.setMarkListener(markActionListener);
        // The old job is cancelled and the old list emptied, so a view still holding that list
        // ignores taps until new rects arrive.
        if (drawDisposable != null) {
            drawDisposable.dispose();
        }
        markRects.clear();
        List<RectF> rects = new CopyOnWriteArrayList<>();
        markRects = rects;
        drawDisposable = ApiObservable.<Bitmap>create(emitter -> {
            // The blocking get() is why this body runs on the io scheduler; the result is copied
            // as a mutable ARGB_8888 bitmap because a Canvas can draw only into a mutable bitmap.
            Bitmap bitmap = ImageLoader.with(markView).asBitmap().load(answerImage)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get().copy(Bitmap.Config.ARGB_8888, true);
            // This immutable copy is emitted before any drawing, so the view shows the bare answer
            // while labels are painted into bitmap.
            emitter.onNext(bitmap.copy(Bitmap.Config.ARGB_8888, false));
            int padding = DensityUtils2.dp(6);
            int sharpWidth = DensityUtils2.dp(3.5f);
            int sharpHeight = DensityUtils2.dp(7);
            int height = DensityUtils2.dp(15);
            float radius = DensityUtils2.dp(8.5f);
            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(DensityUtils2.dp(9));
            textPaint.setColor(0xFFFFFFFF);
            Paint.FontMetrics textMetrics = textPaint.getFontMetrics();
            // Spans the font's top to bottom; used to centre the text line vertically in the
            // label.
            float textHeight = textMetrics.bottom - textMetrics.top;
            Paint rectPaint = new Paint();
            rectPaint.setAntiAlias(true);
            int shadowY = DensityUtils2.dp(2);
            int shadowRadius = DensityUtils2.dp(4);
            int shadowColor = 0x4CFF3C3C;
            rectPaint.setColor(0xFFFF3C3C);
            rectPaint.setShader(null);
            rectPaint.setShadowLayer(shadowRadius * 0.8f, 0, shadowY, shadowColor);
            Paint sharpPaint = new Paint();
            sharpPaint.setAntiAlias(true);
            Canvas canvas = new Canvas(bitmap);
            // With an empty list the second emission is the same image without labels, and rects
            // stays empty.
            for (PrimeManualSmartpenUserAnswer.MarkData markData : markDataList) {
                // A mark is skipped only when its score is negative and its comment empty: score
                // -1 with no comment is skipped; score -1 with a comment, or score 0, gets the
                // "批注" label; a positive score gets its number followed by 分.
                if (!(markData.score < 0 && CollectionUtils.isEmptyText(markData.comment))) {
                    String markText;
                    if (markData.score > 0) {
                        markText = String.format("%s分", NumberFormatUtils.formatNumber(markData.score, 1));
                    } else {
                        markText = "批注";
                    }
                    // Text plus padding on both sides plus twice the arrow width: with 6dp
                    // padding, a 3.5dp arrow and 20dp of text, 6*2+20+3.5*2 = 39dp; the height is
                    // always 15dp.
                    float markWidth = 2 * padding + textPaint.measureText(markText) + sharpWidth + sharpWidth;
                    float markHeight = height;
                    float realWidth = bitmap.getWidth();
                    float realHeight = bitmap.getHeight();
                    RectF rect = new RectF();
                    // point is a fraction of the image size and becomes the label centre: (0.5,
                    // 0.25) on a 1000x800 bitmap gives (500, 200), so a 39x15-pixel label spans
                    // 480.5 to 519.5 across and 192.5 to 207.5 down.
                    float xPos = markData.point.x * realWidth;
                    float yPos = markData.point.y * realHeight;
                    rect.left = xPos - markWidth / 2;
                    rect.top = yPos - markHeight / 2;
                    rect.right = rect.left + markWidth;
                    rect.bottom = rect.top + markHeight;
                    canvas.drawRoundRect(rect, radius, radius, rectPaint);
                    // The baseline is placed so the text's top-to-bottom box is centred in the
                    // label height, one padding in from the left edge.
                    canvas.drawText(markText, rect.left + padding, rect.bottom - (markHeight - textHeight) / 2 - textMetrics.bottom, textPaint);
                    // The arrow sits one padding plus its width in from the right edge, centred
                    // vertically: (15dp - 7dp) / 2 = 4dp below the label top.
                    float sharpLeft = rect.right - padding - sharpWidth;
                    float sharpTop = rect.top + (markHeight - sharpHeight) / 2;
                    canvas.drawBitmap(arrowBitmap, sharpLeft, sharpTop, sharpPaint);
                    // Rects are in bitmap pixels, the same space MarkView gets from
                    // viewToSourceCoord.
                    rects.add(rect);
                } else {
                    // A skipped mark keeps its index with an empty rect, which never contains a tap.
                    rects.add(new RectF());
                }
            }
            emitter.onNext(bitmap);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(bitmap -> {
                    // Both emissions land here, so the painted bitmap replaces the bare copy in
                    // markBitmap and the view; errors are only printed, leaving the last bitmap
                    // shown.
                    markBitmap = bitmap;
                    markView.setData(bitmap, markDataList, rects);
                }, Throwable::printStackTrace);
    }


    public static MarkView createMarkView(ViewGroup parent) {
        MarkView markView = new MarkView(parent.getContext());
        // Existing children are removed; the view is added with MATCH_PARENT (-1) width and
        // WRAP_CONTENT (-2) height.
        parent.removeAllViews();
        parent.addView(markView, -1, -2);
        return markView;
    }

    public interface MarkActionListener {

        void onMarkClick(int index,
                         PrimeManualSmartpenUserAnswer.MarkData markData);
    }

    public static class MarkView extends SubsamplingScaleImageView implements Loggable {

        /**
         * Indexed like marks; setData keeps both lists by reference.
         */
        public List<RectF> markRects;
        public List<PrimeManualSmartpenUserAnswer.MarkData> marks;
        public MarkActionListener markListener;
        public Bitmap bitmap;

        public MarkView(Context context) {
            super(context);
        }

        public MarkView(Context context, AttributeSet attr) {
            super(context, attr);
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        @Override
        public boolean onTouchEvent(@NonNull MotionEvent event) {
            // Only a finger going down is checked, and only once rects exist.
            if (event.getAction() == MotionEvent.ACTION_DOWN && CollectionUtils.isNotEmpty(markRects)) {
                float scale = getScale();
                // x and y feed only the debug log; hit testing uses viewToSourceCoord, which
                // accounts for the current pan and zoom.
                float x = event.getX() / scale;
                float y = event.getY() / scale;
                PointF sCoord = viewToSourceCoord(event.getX(), event.getY());
                for (int i = 0; i < markRects.size(); i++) {
                    RectF rect = markRects.get(i);
                    // The first rect containing the point wins; empty rects from skipped marks
                    // never match, and the same index selects the MarkData.
                    if (rect.contains(sCoord.x, sCoord.y)) {
                        PrimeManualSmartpenUserAnswer.MarkData markData = marks.get(i);
                        logDebug(String.format("click score:%s comment:%s", markData.score, markData.comment));
                        if (markListener != null) {
                            markListener.onMarkClick(i, markData);
                        }
                        break;
                    }
                }
                logDebug(String.format("onTouchEvent measureWidth:%s width:%s scale:%s x:%s y:%s", getMeasuredWidth(), getWidth(), scale, x, y));
            }
            // The event always continues to the superclass, so a tap on a label still reaches pan
            // and zoom handling.
            return super.onTouchEvent(event);
        }

        public void setData(Bitmap bitmap, List<PrimeManualSmartpenUserAnswer.MarkData> marks, List<RectF> rects) {
            // Lists are kept by reference, so rects that drawMarks adds later are seen on the next
            // tap.
            this.marks = marks;
            this.markRects = rects;
            this.bitmap = bitmap;

            setImage(ImageSource.cachedBitmap(bitmap));
        }

        public void setMarkListener(MarkActionListener listener) {
            this.markListener = listener;
        }
    }
}
