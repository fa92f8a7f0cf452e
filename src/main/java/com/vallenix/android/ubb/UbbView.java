/*
 * Renders UBB markup: setUbb parses text into a UbbDocument and builds a TextLayout
 * (documentRender), which onMeasure lays out block by block and onDraw paints with marks below and
 * above the text and the selection on top. Until a layout exists, drawing skips content, measuring
 * falls back to View defaults and touches are refused. Touches go first to the shared
 * MarkSelectionHelper. The rest are sorted by down time and position into long presses (through
 * LongPressTask), taps on marks, images or elements, and horizontal drags on a scrollable
 * LatexScrollElement. Images and formulas are rendered through an ImageProcessor2, set per view or
 * app-wide.
 */
package com.vallenix.android.ubb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.ubb.latex.element.LatexElement;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnnotationSupport;
import unnamed.BaseBlockElement;
import unnamed.BaseTagElement;
import unnamed.BitmapCallback;
import unnamed.BlockElement;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.DensityUtils2;
import unnamed.ImageElement;
import unnamed.ImageTag;
import unnamed.InvalidatingBitmapCallback;
import unnamed.LatexScrollElement;
import unnamed.MarkSelectionHelper;
import unnamed.MultiRectElement;
import unnamed.PlainBitmapCallback;
import unnamed.SelectInfo;
import unnamed.SelectionGeometry;
import unnamed.StringUtils;
import unnamed.TextLayout;
import unnamed.TextLayoutBuilder;
import unnamed.UbbDocument;
import unnamed.UbbElement;
import unnamed.UbbImage;
import unnamed.UbbParser;

/**
 * Most state sits in public fields that the setters below only store; setParagraphSpacing,
 * setTextSize and setUbb also request a new layout.
 */
public class UbbView extends View {

    public static final int BIG_SIZE = DensityUtils2.dpToPx(60.0F);
    public static final int MEDIUM_SIZE = DensityUtils2.dpToPx(40.0F);
    /**
     * Largest move on either axis that still counts as a tap or a long press.
     */
    public static final int TOUCH_SLOP = DensityUtils2.dpToPx(20.0F);
    public int maxLine;
    public int textSize;
    public int lineSpacing;
    public int paragraphSpacing;
    public int textColor;
    public int indentNum;
    public float letterSpacing;
    public LatexElement.Style latexStyle = LatexElement.Style.EDITABLE;
    public TextLayout documentRender;
    public int selectColor = 859602172;
    public int selectCursorWidth = DensityUtils2.dpToPx(2.0F);
    public int selectCursorColor = -12813060;
    public int selectCursorCircleRadius = DensityUtils2.dpToPx(5.0F);
    public ImageElement.ImageDelegate imageDelegate;
    public UbbImage.ImageLoader formulaDelegate;
    public AnnotationSupport.Delegate annDelegate;
    /**
     * Owns the selection state and gets first say on touch events; it can be replaced through
     * setSelector.
     */
    public MarkSelectionHelper selector = new MarkSelectionHelper();
    /**
     * Drawn around the text on every onDraw; setMarkList stores the caller's list itself, so later
     * addMark calls append to that list.
     */
    public List<MarkInfo> markList = new ArrayList<>();
    public boolean debugMode = false;
    public UbbViewDelegate delegate;
    public ElementClickListener elementClickListener;
    public ViewGroup scrollView;
    /**
     * Previous x, passed with the current point to LatexScrollElement.onTouchScroll and updated
     * after each scroll step; reset to the down x on each press.
     */
    public int lastX;
    public UbbDocument ubbDocument;
    /**
     * Down position and time from the last ACTION_DOWN, used on up and move to tell a tap, a long
     * press and a drag apart.
     */
    public int downX;
    public int downY;
    public long downTime;
    /**
     * Per-view processor; when it is null, the app-wide one from ImageProcessorHolder is used.
     */
    public ImageProcessor2 imageProcessor;

    /**
     * App-wide fallback ImageProcessor2, held in a lazily created singleton.
     */
    public static class ImageProcessorHolder {
        public ImageProcessor2 processor;

        public static volatile ImageProcessorHolder instance;

        /**
         * Double-checked locking: the volatile field makes the instance built inside the lock
         * visible to threads that read it without locking.
         */
        public static ImageProcessorHolder getInstance() {
            if (null == instance) {
                synchronized (ImageProcessorHolder.class) {
                    if (null == instance) {
                        instance = new ImageProcessorHolder();
                    }
                }
            }
            return instance;
        }

        public ImageProcessor2 getProcessor() {
            return processor;
        }

        /**
         * Returns the holder so the call can be chained after getInstance().
         */
        public ImageProcessorHolder setProcessor(ImageProcessor2 processor) {
            this.processor = processor;
            return this;
        }
    }

    public final LongPressTask longPressTask = new LongPressTask();

    /**
     * Delivers a long press to the selector either after the system long-press timeout
     * (postPending) or at once (runNow); onTouchEvent cancels it at the start of every event, so
     * the timer fires only if no further event arrives.
     */
    public class LongPressTask implements Runnable {

        /**
         * A copy taken with MotionEvent.obtain, because the framework reuses the original event
         * after dispatch; null when nothing is pending.
         */
        public MotionEvent pendingEvent;

        public void cancelPending() {
            pendingEvent = null;
            removeCallbacks(this);
        }

        public void runNow(MotionEvent event) {
            pendingEvent = event;
            run();
        }

        public void postPending(MotionEvent event) {
            pendingEvent = event;
            postDelayed(this, ViewConfiguration.getLongPressTimeout());
        }

        @Override
        public void run() {
            // Removes any still-posted copy of this task, so a runNow from ACTION_MOVE is not
            // followed by a second run when the timer would have fired.
            removeCallbacks(this);
            if (pendingEvent != null) {
                handleSelectorTouch(pendingEvent);
                // Clearing afterwards keeps a later run from handling the same event again.
                cancelPending();
            }
        }
    }

    // 交给选择器处理长按事件，处理后重绘
    public final boolean handleSelectorTouch(MotionEvent event) {
        // The view is redrawn only when the selector reports that it acted on the press; a false
        // result leaves the view untouched.
        if (selector.onLongPress(event, this, documentRender, delegate)) {
            postInvalidate();
            return true;
        }
        return false;
    }

    public UbbView(Context context) {
        this(context, null);
    }

    public UbbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults are set first and readAttributes overwrites them; readAttributes also calls setUbb,
     * so the first layout is built before initDelegates installs the image and formula delegates.
     */
    public UbbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paragraphSpacing = DensityUtils.dpToPx(getContext(), 10.0F);
        textSize = DensityUtils.dpToPx(getContext(), 18.0F);
        lineSpacing = DensityUtils.dpToPx(getContext(), 10.0F);
        readAttributes(context, attrs, defStyleAttr);
        initDelegates();
    }

    public void setImageProcessor(ImageProcessor2 processor) {
        this.imageProcessor = processor;
    }

    /**
     * The processor is looked up on each call, so one set on the view or on the holder after
     * construction is still used.
     */
    private ImageProcessor2 getImageProcessor() {
        if (null == imageProcessor) {
            return ImageProcessorHolder.getInstance().getProcessor();
        }
        return imageProcessor;
    }

    public void initDelegates() {
        // With no processor the request is dropped and the callback is never called.
        imageDelegate = (src, width, height, callback) -> {
            if (null != getImageProcessor()) {
                getImageProcessor().renderImage(src, width, height, new PlainBitmapCallback(UbbView.this, callback));
            }
        };
        // Formulas go through the same processor, but with InvalidatingBitmapCallback in place of
        // PlainBitmapCallback.
        formulaDelegate = (latex, width, height, callback) -> {
            if (null != getImageProcessor()) {
                getImageProcessor().renderFormula(latex, width, height, new InvalidatingBitmapCallback(UbbView.this, callback));
            }
        };
        // Only in the layout editor: shows sample markup when ubb_text gave the document no
        // children.
        if (isInEditMode()) {
            if (ubbDocument == null || StringUtils.isEmpty(ubbDocument.getChildren())) {
                setUbb("[p][em=color:#FF430F]这是一段[/em][float_=color_:#FF430F]0.5分[/float_]Ubb预览文案，你也可以使用\n[b=color:#FF430F]app:ubb_text=\"一段Ubb数据\"[/b]\n设置自己的文案进行预览[/p]");
            }
        }
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Each default repeats the value set in the constructor, so an absent attribute leaves
        // that value unchanged.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UbbViewNew,
                defStyleAttr, 0);
        // getDimension returns pixels as a float, and the cast drops the fraction, e.g. 27.5
        // becomes 27.
        textSize = (int) a.getDimension(R.styleable.UbbViewNew_ubb_textSize, DensityUtils.dpToPx(context, 18.0F));
        textColor = a.getColor(R.styleable.UbbViewNew_ubb_textColor, getResources().getColor(R.color.ubb_text_default));
        lineSpacing = (int) a.getDimension(R.styleable.UbbViewNew_ubb_lineSpace, DensityUtils.dpToPx(context, 10.0F));
        paragraphSpacing = (int) a.getDimension(R.styleable.UbbViewNew_ubb_paragraphSpace, DensityUtils.dpToPx(getContext(), 10.0F));
        indentNum = a.getInteger(R.styleable.UbbViewNew_ubb_indentNum, 0);
        letterSpacing = a.getFloat(R.styleable.UbbViewNew_ubb_letterSpacing, 0);
        String ubbText = a.getString(R.styleable.UbbViewNew_ubb_text);
        // Runs with the attribute value, which is null when ubb_text is not set.
        setUbb(ubbText);
        selector.setEnabled(a.getBoolean(R.styleable.UbbViewNew_ubb_selectable, false));
        // Recycled only after the last read, since reading a recycled TypedArray fails.
        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        // Shifts by the padding so the layout draws in content coordinates, the same ones toLocalX
        // and toLocalY produce for touches.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        if (documentRender != null) {
            // The call order sets the stacking: mark backgrounds under the text, mark foregrounds
            // over it, and the selection last on top.
            documentRender.drawMarkBackground(canvas, markList);
            documentRender.draw(canvas);
            documentRender.drawMarkForeground(canvas, markList);
            documentRender.drawSelection(canvas, getSelectInfo());
        }
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (documentRender == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int contentWidth = getPaddingLeft() + getPaddingRight();
        // Lays out only when there is room after padding or the width is unconstrained; otherwise
        // View's default measuring applies.
        if ((width != 0 && width - contentWidth > 0) || widthMode == MeasureSpec.UNSPECIFIED) {
            int calculatedWidth = 0;
            int calculatedHeight = getPaddingTop() + getPaddingBottom();
            int y = 0;
            int size = documentRender.getBlocks().size();
            // Stacks blocks top to bottom, each laid out at the full content width, with
            // paragraphSpacing between blocks but not after the last. Example: heights 100, 50 and
            // 80 with spacing 10 give y = 250, and 8 px of top and bottom padding make a height of
            // 266.
            for (int i = 0; i < size; i++) {
                BlockElement element = (BlockElement) documentRender.getBlocks().get(i);
                element.layout(0, y, width - contentWidth, new ArrayList<>());
                y += element.getHeight();
                if (i != size - 1) {
                    y += paragraphSpacing;
                }
                // The measured width is the widest block plus the horizontal padding.
                if (element.getWidth() > calculatedWidth) {
                    calculatedWidth = element.getWidth();
                }
            }
            calculatedWidth += contentWidth;
            calculatedHeight += y;

            // AT_MOST caps the content width at the offered size, EXACTLY takes the offered size,
            // and UNSPECIFIED keeps the content width.
            switch (widthMode) {
                case MeasureSpec.AT_MOST:
                    calculatedWidth = Math.min(width, calculatedWidth);
                    break;
                case MeasureSpec.EXACTLY:
                    calculatedWidth = width;
                    break;
                case MeasureSpec.UNSPECIFIED:
                default:
                    break;
            }

            // EXACTLY keeps the offered height, AT_MOST takes the smaller of the offered and
            // stacked heights, and UNSPECIFIED uses the stacked height.
            switch (heightMode) {
                case MeasureSpec.AT_MOST:
                    height = Math.min(height, calculatedHeight);
                    break;
                case MeasureSpec.EXACTLY:
                    break;
                case MeasureSpec.UNSPECIFIED:
                default:
                    height = calculatedHeight;
                    break;
            }

            setMeasuredSize(calculatedWidth, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning false on the down means the framework sends no more events of that gesture to
        // this view.
        if (documentRender == null || CollectionUtils.isEmpty(documentRender.getBlocks())) {
            return false;
        }
        boolean toBeConsumed = false;
        // Every new event cancels the pending long press, so the timer fires only if no further
        // event arrives; the MOVE branch can still run the long press directly.
        longPressTask.cancelPending();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                downTime = System.currentTimeMillis();
                downX = lastX = (int) ev.getX();
                downY = (int) ev.getY();
                UbbElement clickedElement = documentRender.findElement(toLocalX(ev.getX()), toLocalY(ev.getY()));
                // The down is claimed only when selection is on, a click listener is set or the
                // finger is on an image; otherwise it falls through to View's own handling.
                if (selector.isEnabled() || !StringUtils.isNull(elementClickListener) || clickedElement instanceof ImageElement) {
                    // If the selector does not take the down, a copy of it is scheduled as a long
                    // press.
                    if (!selector.onTouchEvent(ev, this, documentRender, scrollView, delegate)) {
                        // 延迟执行长按任务，移动或抬起时取消
                        longPressTask.postPending(MotionEvent.obtain(ev));
                    }
                    toBeConsumed = true;
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                toBeConsumed = true;
                // Every release resets the selector state to 0 and lets the scroll view intercept
                // again.
                selector.setState(0);
                // 把ScrollView当做一个整体，当手指弹起时，ScrollView 正常处理事件.
                if (scrollView != null) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                // A tap while a selection is showing and a delegate is set only dismisses the
                // selection. Otherwise a tap over a mark goes to onMarkClick and returns at once.
                // After that, an image goes to the processor, any other element goes to the click
                // listener, and whatever the listener does not consume, or empty space, goes to
                // performClick.
                if (isTap(downTime, ev.getX() - downX, ev.getY() - downY)) {
                    if (selector.isSelecting() && delegate != null) {
                        delegate.onSelectionDismiss(this);
                        clearSelection();
                    } else {
                        int localX = toLocalX(ev.getX());
                        int localY = toLocalY(ev.getY());
                        MarkInfo markInfo = documentRender.findMark(localX, localY);
                        if (markInfo != null && delegate != null) {
                            // onMarkClick receives the mark's range as rects in screen
                            // coordinates.
                            List<Rect> rects = SelectionGeometry.getRectsOnScreen(
                                    this, documentRender, markInfo.start, markInfo.end);
                            delegate.onMarkClick(this, markInfo, rects);
                            return true;
                        }
                        UbbElement element = documentRender.findElement(localX, localY);
                        if (element != null) {
                            if (element instanceof ImageElement) {
                                if (null != getImageProcessor()) {
                                    // The processor receives the image tag's content as its id.
                                    getImageProcessor().onImageClick(((ImageTag) element.getTag()).getContent());
                                }
                            } else if (this.elementClickListener == null || !this.elementClickListener.onElementClick(element, localX, localY)) {
                                performClick();
                            }
                        } else {
                            performClick();
                        }
                    }
                } else {
                    // A release that is not a tap goes to the selector.
                    selector.onTouchEvent(ev, this, documentRender, scrollView, delegate);
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                toBeConsumed = true;
                // A cancel also reaches the selector, and the scroll view is released as on
                // ACTION_UP.
                selector.onTouchEvent(ev, this, documentRender, scrollView, delegate);
                // 让ScrollView 恢复正常处理事件.
                if (scrollView != null) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Only moves the selector does not take are considered for formula scrolling or a
                // long press.
                if (!selector.onTouchEvent(ev, this, documentRender, scrollView, delegate)) {
                    // 如果没有被{@link MarkSelectionHelper}所消耗，则开始处理SCROLL事件.
                    boolean isPerformTap = (System.currentTimeMillis() - downTime) > ViewConfiguration.getTapTimeout();
                    UbbElement element = documentRender.findElementAt(toLocalX(ev.getX()), toLocalY(ev.getY()), false);
                    boolean isScrollElement = element != null && element instanceof LatexScrollElement;
                    if (!selector.isSelecting() && isPerformTap && isScrollElement
                            && ((LatexScrollElement) element).isScrollable()) {
                        LatexScrollElement scrollElement = (LatexScrollElement) element;
                        // 申请父控件不要拦截事件
                        if (scrollView != null) {
                            // Keeps the scroll view, or the direct parent when none is set, from
                            // taking over the horizontal drag.
                            scrollView.requestDisallowInterceptTouchEvent(true);
                        } else if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // The element gets the current point and the previous x; lastX is then
                        // updated so the next move passes this x as the previous one.
                        scrollElement.onTouchScroll(ev.getX(), ev.getY(), lastX);
                        lastX = (int) ev.getX();
                        invalidate();
                        toBeConsumed = true;
                    } else if (isLongPress(downTime, ev.getX() - downX, ev.getY() - downY)) {
                        longPressTask.runNow(ev);
                    }
                } else {
                    toBeConsumed = true;
                }
                break;
            }
            // Other actions, such as extra pointers, are consumed without handling.
            default:
                toBeConsumed = true;
                break;
        }
        // Unconsumed events, such as an unclaimed down or a move that neither scrolls nor
        // long-presses, reach View's own click handling.
        return toBeConsumed || super.onTouchEvent(ev);
    }

    /**
     * getDelegate2 and getSelector are static accessors used by the scroll-view touch listener in
     * setScrollView.
     */
    public static UbbViewDelegate getDelegate2(UbbView ubbView) {
        return ubbView.delegate;
    }

    public static MarkSelectionHelper getSelector(UbbView ubbView) {
        return ubbView.selector;
    }

    public static boolean dispatchSelectorTouch(UbbView ubbView, MotionEvent event) {
        return ubbView.handleSelectorTouch(event);
    }

    /**
     * Removes the left padding, undoing the translate in onDraw; the cast truncates toward zero.
     */
    public final int toLocalX(float x) {
        return (int) (x - getPaddingLeft());
    }

    public final int toLocalY(float y) {
        return (int) (y - getPaddingTop());
    }

    public static boolean isTapEvent(long downTime, float dx, float dy) {
        return isTap(downTime, dx, dy);
    }

    /**
     * A tap lasts no longer than the tap timeout and moves no more than TOUCH_SLOP on either axis.
     * Example with a 100 ms timeout: a release after 80 ms and 5 px away counts, while one after
     * 150 ms does not, however still the finger was.
     */
    public static boolean isTap(long downTime, float dx, float dy) {
        if ((System.currentTimeMillis() - downTime) > ViewConfiguration.getTapTimeout()) {
            return false;
        }

        return Math.abs(dx) <= TOUCH_SLOP && Math.abs(dy) <= TOUCH_SLOP;
    }

    /**
     * A long press lasts at least the long-press timeout and stays within TOUCH_SLOP, so a press
     * released between the tap and long-press timeouts is neither.
     */
    public static boolean isLongPress(long downTime, float dx, float dy) {
        if ((System.currentTimeMillis() - downTime) < ViewConfiguration.getLongPressTimeout()) {
            return false;
        }

        return Math.abs(dx) <= TOUCH_SLOP && Math.abs(dy) <= TOUCH_SLOP;
    }

    /**
     * Appends without a duplicate check, even though equals treats marks with the same start and
     * end as equal.
     */
    public void addMark(MarkInfo markInfo) {
        markList.add(markInfo);
        invalidate();
    }

    public boolean isDebug() {
        return debugMode;
    }

    public boolean isSelecting() {
        return selector.isSelecting();
    }

    /**
     * Turns selecting off and resets the selection in place, then redraws.
     */
    public void clearSelection() {
        selector.setSelecting(false);
        selector.getSelection().reset();
        invalidate();
    }

    public void setMeasuredSize(int calculatedWidth, int calculatedHeight) {
        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }

    public AnnotationSupport.Delegate getAnnDelegate() {
        return annDelegate;
    }

    public UbbViewDelegate getDelegate() {
        return delegate;
    }

    @Deprecated
    public TextLayout getDocumentRender() {
        return documentRender;
    }

    public ElementClickListener getElementClickListener() {
        return this.elementClickListener;
    }

    public UbbImage.ImageLoader getFormulaDelegate() {
        return formulaDelegate;
    }

    public ImageElement.ImageDelegate getImageDelegate() {
        return imageDelegate;
    }

    public int getIndentNum() {
        return indentNum;
    }

    public LatexElement.Style getLatexStyle() {
        return latexStyle;
    }

    public float getLetterSpacing() {
        return letterSpacing;
    }

    public int getLineCount() {
        if (documentRender == null) {
            return 0;
        }
        return documentRender.getLineCount();
    }

    /**
     * Returns the text size alone; lineSpacing is not added.
     */
    public int getLineHeight() {
        return getTextSize();
    }

    public int getLineSpacing() {
        return lineSpacing;
    }

    public List<MarkInfo> getMarkList() {
        return markList;
    }

    public int getMaxLine() {
        return maxLine;
    }

    public ViewGroup getScrollView() {
        return scrollView;
    }

    public int getSelectColor() {
        return selectColor;
    }

    public int getSelectCursorCircleRadius() {
        return selectCursorCircleRadius;
    }

    public int getSelectCursorColor() {
        return selectCursorColor;
    }

    public int getSelectCursorWidth() {
        return selectCursorWidth;
    }

    public SelectInfo getSelectInfo() {
        return selector.getSelection();
    }

    public List<Rect> getSelectRectOnScreen() {
        SelectInfo selection = selector.getSelection();
        // The selection's row and column are passed as the two ends of the range, in the same way
        // onTouchEvent passes a mark's start and end.
        return SelectionGeometry.getRectsOnScreen(this, documentRender, selection.row, selection.column);
    }

    public String getSelectText() {
        SelectInfo selection = selector.getSelection();
        // Needs a layout, since documentRender is read without a null check.
        return documentRender.getText(selection.row, selection.column);
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public List<BaseTagElement> findElements(String tagName) {
        // Searches the parsed document by tag name, not the laid-out elements that getElements
        // walks.
        return ubbDocument.findTags(tagName);
    }

    /**
     * Returns an empty list when there is no layout yet.
     */
    public <T extends UbbElement> List<T> getElements(Class<T> elemClazz) {
        List<T> targetElements = new ArrayList<>();
        if (documentRender == null) {
            return targetElements;
        }
        collectByType(elemClazz, documentRender.getBlocks(), targetElements);
        return targetElements;
    }

    public List<Rect> getElementRects(UbbElement element) {
        List<Rect> rects;

        // A MultiRectElement gives its rects from 0 to its full length; any other element gives
        // its single bounds.
        if (element instanceof MultiRectElement) {
            MultiRectElement me = (MultiRectElement) element;
            rects = me.getRects(0, me.getLength());
        } else {
            rects = new ArrayList<>();
            rects.add(element.getBounds());
        }

        // Converts the list in place to screen coordinates before returning it.
        SelectionGeometry.convertToScreen(this, rects);

        return rects;
    }

    public void setAnnDelegate(AnnotationSupport.Delegate annDelegate) {
        this.annDelegate = annDelegate;
    }

    public void setDebug(boolean isDebug) {
        this.debugMode = isDebug;
    }

    public void setDelegate(UbbViewDelegate delegate) {
        // The given delegate is stored first, so resolve sees the view with it already set; a null
        // result keeps it.
        this.delegate = delegate;
        // The screen may put its own delegate in place of this one (ViewDelegateRegistry).
        UbbViewDelegate replacement = unnamed.ViewDelegateRegistry.resolve(this);
        if (replacement != null) {
            this.delegate = replacement;
        }
    }

    /**
     * Consulted on a tap that hits neither a mark nor an image; a true result stops performClick.
     */
    public interface ElementClickListener {
        //返回boolean true 代表消费了此次点击事件，不进行其他处理
        boolean onElementClick(UbbElement element, int x, int y);
    }

    public void setElementClickListener(ElementClickListener listener) {
        this.elementClickListener = listener;
    }

    /** The element's rects in screen coordinates, e.g. to show a menu beside it. */
    public List<Rect> getElementBounds(UbbElement element) {
        List<Rect> rects = new ArrayList<>();
        // Each rect is copied before the in-place conversion, so the returned list is separate
        // from the rects that getRects gave.
        for (Rect rect : element.getRects()) {
            rects.add(new Rect(rect));
        }
        SelectionGeometry.convertToScreen(this, rects);
        return rects;
    }

    public void setIndent(int indent) {
        this.indentNum = indent;
    }

    public void setLatexStyle(LatexElement.Style style) {
        this.latexStyle = style;
    }

    public void setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    public void setLineSpacing(int lineSpacing) {
        this.lineSpacing = lineSpacing;
    }

    public void setMarkList(List<MarkInfo> markList) {
        // Stores the caller's list rather than a copy, so later changes to that list show on the
        // next redraw.
        this.markList = markList;
        invalidate();
    }

    public void setMarkStyle(int markStyle) {
        invalidate();
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setParagraphSpacing(int paragraphSpacing) {
        this.paragraphSpacing = paragraphSpacing;
        // Relayout is needed because onMeasure adds this spacing between blocks.
        requestLayout();
        invalidate();
    }

    /**
     * In this view, onSelectionDismiss is called on a tap that ends a selection and on a
     * scroll-view down, onMarkClick on a tap over a mark, and onSelectionChanged from the
     * scroll-view listener.
     */
    public interface UbbViewDelegate {
        void onSelectionChanged(UbbView ubbView, SelectInfo selectInfo, List<Rect> rectOnScreen);

        void onSelectionDismiss(UbbView ubbView);

        void onMarkClick(UbbView ubbView, MarkInfo markInfo, List<Rect> rectOnScreen);

        void onMarkLongPress(UbbView ubbView, MarkInfo markInfo, List<Rect> rectOnScreen);
    }

    public void setScrollView(ViewGroup scrollView) {
        // A null argument is ignored, leaving any earlier scroll view in place.
        if (scrollView == null) {
            return;
        }
        this.scrollView = scrollView;
        // Replaces any touch listener on the scroll view. The new listener acts only while a
        // selection is showing and a delegate is set, and it always returns false so the scroll
        // view still handles the event itself.
        this.scrollView.setOnTouchListener(new View.OnTouchListener() {

            // Down state of the scroll-view gesture, kept apart from the view's own fields.
            public float downX;
            public float downY;
            public long downTime;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (UbbView.getSelector(UbbView.this).isSelecting()) {
                    if (UbbView.getDelegate2(UbbView.this) != null) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                downTime = System.currentTimeMillis();
                                downX = event.getX();
                                downY = event.getY();
                                // A touch on the scroll view hides the selection UI through the
                                // delegate but keeps the selection.
                                UbbView.getDelegate2(UbbView.this).onSelectionDismiss(UbbView.this);
                                break;
                            }
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL: {
                                // A tap clears the selection; any other release reports it 300 ms
                                // later, with the rects computed when that task runs.
                                if (UbbView.isTapEvent(downTime, event.getX() - downX, event.getY() - downY)) {
                                    UbbView.this.clearSelection();
                                    break;
                                }
                                // 延迟通知选区变化
                                postDelayed(() -> getDelegate2(UbbView.this).onSelectionChanged(UbbView.this,
                                        getSelector(UbbView.this).getSelection(), getSelectRectOnScreen()), 300);
                                break;
                            }
                        }
                    }
                }
                return false;
            }
        });
    }

    public void setSelectColor(int color) {
        this.selectColor = color;
    }

    public void setSelectCursorCircleRadius(int radius) {
        this.selectCursorCircleRadius = radius;
    }

    public void setSelectCursorColor(int color) {
        this.selectCursorColor = color;
    }

    public void setSelectCursorWidth(int width) {
        this.selectCursorWidth = width;
    }

    public void setSelectIndex(int start, int end) {
        // Replaces the selection and redraws; it does not change the selecting flag.
        selector.setSelection(new SelectInfo(start, end));
        invalidate();
    }

    public void setSelectable(boolean selectable) {
        selector.setEnabled(selectable);
        // Turning selection off also clears any current selection.
        if (!selectable) {
            clearSelection();
        }
    }

    public void setSelector(@NonNull MarkSelectionHelper selector) {
        // The new selector first copies the current one's state, so this must happen before the
        // field is swapped.
        selector.copyFrom(this.selector);
        this.selector = selector;
    }

    public void setTextColor(int color) {
        this.textColor = color;
        invalidate();
    }

    public void setTextSize(int size) {
        // Zero is ignored and keeps the current size.
        if (size == 0) {
            return;
        }
        this.textSize = size;
        requestLayout();
        invalidate();
    }


    /**
     * 设置UBB文本
     *
     * @param ubbText UBB文本
     */
    public void setUbb(String ubbText) {
        // Each call makes a new parser and a builder bound to this view.
        UbbDocument document = new UbbParser().parse(ubbText);
        TextLayoutBuilder builder = new TextLayoutBuilder(this);
        setUbb(document, builder);
    }

    public void setUbb(UbbDocument document, TextLayoutBuilder builder) {
        // The document and layout are swapped together; marks and selection are left as they are.
        ubbDocument = document;
        documentRender = builder.build(document);
        requestLayout();
        invalidate();
    }


    /**
     * Walks depth first in list order. A matching element is added but its children are not
     * searched, and only BaseBlockElement children are descended into. An empty source adds
     * nothing.
     */
    public static <T extends UbbElement> void collectByType(Class<T> clazz, List<? extends UbbElement> sourceList, List<T> targetList) {
        if (StringUtils.isEmpty(sourceList)) {
            return;
        }

        for (UbbElement element : sourceList) {
            if (clazz.isInstance(element)) {
                targetList.add((T)element);
            } else if (element instanceof BaseBlockElement) {
                collectByType(clazz, ((BaseBlockElement)element).getChildren(), targetList);
            }
        }
    }

    /**
     * Supplies image and formula bitmaps to the delegates from initDelegates and handles image
     * taps; it is set per view or through ImageProcessorHolder.
     */
    public interface ImageProcessor2 {
        // 渲染图片
        void renderImage(String id, int width, int height, BitmapCallback bitmapCallback);

        // 渲染公式
        void renderFormula(String id, int width, int height, BitmapCallback bitmapCallback);

        // 点击图片
        void onImageClick(String id);
    }
}
