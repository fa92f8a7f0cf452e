/*
 * A scratch-paper overlay in which one finger draws strokes on a two-way scrolling canvas five
 * times the viewport's size and two fingers scroll it. Strokes live in three parallel lists
 * (paths, point lists, bounding boxes) that share one index, and nextStroke splits them: entries
 * below it are drawn and entries from it upward are redo history. setupScratchView loads saved
 * state and builds the canvas on the first layout, and restoreStrokes replays the saved strokes.
 * On back press saveStrokes writes strokes, cursor and scroll position to preferences under
 * uniqueId through ScratchStore. The draw callback gives ScratchView the paths, the draw count and
 * a per-path visibility list.
 */
package com.vallenix.android.business.question.scratch;

import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import butterknife.BindView;

import com.vallenix.android.business.question.R;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

import unnamed.BooleanPreferenceStore;
import unnamed.CollectionUtils;
import unnamed.FragmentResultUtils;
import unnamed.JsonUtils2;
import unnamed.ScratchStroke;
import unnamed.StatLogger;
import unnamed.StringUtil;

public class ScratchFragment extends FbFragment {
    /**
     * Shared markers for a "clear all" entry; saveStrokes and isPreviousCleared recognise them by
     * identity (==), so they must not be modified or replaced with equal copies.
     */
    public static final List<float[]> EMPTY_POINTS = new LinkedList<>();
    public static final Path EMPTY_PATH = new Path();

    @BindView(R.id.scratch_close)
    public ImageView barClose;

    @BindView(R.id.scratch_bar)
    public View barView;
    @BindView(R.id.scratch_undo)
    public ImageView barUndoView;
    @BindView(R.id.scratch_redo)
    public ImageView barRedoView;
    @BindView(R.id.scratch_delete)
    public ImageView barDeleteView;

    @BindView(R.id.scroll_scratch)
    public BothwayScrollView scratchScroll;
    public LinearLayout scratchContainer;
    public ScratchView scratchView;

    public Paint paint;
    /**
     * Kept index-aligned with pointLists and bounds; each insert, overwrite or truncation is
     * applied to all three together.
     */
    public List<Path> paths;
    public List<List<float[]>> pointLists;
    /**
     * Each entry is {minX, minY, maxX, maxY} for a drawn stroke, or an empty array for a clear
     * marker.
     */
    public List<float[]> bounds;

    public String uniqueId;
    /**
     * Makes the global layout listener build the canvas only once, because that listener stays
     * registered and fires on every layout.
     */
    public boolean pendingRestore = true;
    /**
     * A quarter of the system's scaled touch slop, set in setupScratchView; moves smaller than
     * this on both axes are ignored while drawing.
     */
    public int touchSlop;
    /**
     * Count of entries currently shown. undo and redo only move this cursor, and a new stroke or
     * clear placed before the end drops every entry after it.
     */
    public int nextStroke;

    /**
     * Last accepted touch point and the running bounding box of the stroke being drawn.
     */
    public float lastX;
    public float lastY;
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;

    public Path currentPath;
    public List<float[]> currentPoints;
    /**
     * Loaded as ((scrollX, scrollY), (strokes, nextStroke)); it is null when nothing was stored
     * for this uniqueId.
     */
    public Pair<Pair<Integer, Integer>, Pair<ScratchStroke[], Integer>> savedState;
    /**
     * Number of fingers down, counted by the touch listener; 1 means drawing and 2 means
     * scrolling.
     */
    public int pointerCount = 0;
    /**
     * When set, the next visibility query uses the saved or initial scroll offset instead of the
     * live one, because the matching scroll is applied only after a 300 ms delay.
     */
    public boolean needsViewport = true;

    /**
     * Adds a new instance with the fake bar enabled into the container layoutId; the remaining
     * arguments pass straight to FragmentResultUtils.
     */
    public static void attachTo(FragmentManager fm, String uniqueId, @IdRes int layoutId) {
        FragmentResultUtils.addFragment(fm,
                newInstance(uniqueId, true),
                layoutId,
                0,
                false);
    }

    public static ScratchFragment newInstance(String uniqueId, boolean showFakeBar) {
        ScratchFragment fragment = new ScratchFragment();
        fragment.setArguments(buildArguments(uniqueId, showFakeBar));
        return fragment;
    }

    /**
     * onActivityCreated reads these keys back.
     */
    public static Bundle buildArguments(String uniqueId, boolean showFakeBar) {
        Bundle bundle = new Bundle();
        bundle.putString("id.unique", uniqueId);
        bundle.putBoolean("fake.bar.enable", showFakeBar);
        return bundle;
    }

    public final int getLayoutId() {
        return R.layout.question_scratch_fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Close goes through the activity's back handling, so the listener registered below saves
        // the strokes and animates the bar out.
        barClose.setOnClickListener(v -> getActivity().onBackPressed());
        if (getArguments() != null) {
            boolean hasNotch = getArguments().getBoolean("fake.bar.enable");
            uniqueId = getArguments().getString("id.unique");
            // With fitsSystemWindows set, the bar is padded for the system bars.
            // requestApplyInsets exists from API 20 and re-dispatches insets so the change takes
            // effect.
            barView.setFitsSystemWindows(hasNotch);
            if (Build.VERSION.SDK_INT >= 20) {
                barView.requestApplyInsets();
            }
        }
        if (getActivity() instanceof FbActivity) {
            FbActivity fbActivity = (FbActivity) getActivity();
            // The listener consumes the back press by returning true. It saves first, then slides
            // the bar up, and removes the fragment only when that transition ends.
            fbActivity.addOnBackPressedListener(new FbActivity.OnBackPressedListener() {
                @Override
                public boolean onBackPressed() {
                    saveStrokes();
                    Slide slideOut = new Slide(Gravity.TOP);
                    slideOut.setDuration(250);
                    slideOut.addListener(new TransitionListenerAdapter() {
                        @Override
                        public void onTransitionEnd(@NonNull Transition transition) {
                            super.onTransitionEnd(transition);
                            FragmentResultUtils.removeFragment(ScratchFragment.this, 0);
                        }
                    });
                    TransitionManager.beginDelayedTransition((ViewGroup) barView.getParent(), slideOut);
                    barView.setVisibility(View.INVISIBLE);
                    return true;
                }
            });
        }
        setupScratchView();
        // Posting defers the 250 ms slide-in until the bar's parent can run the transition.
        barView.post(() -> {
            Slide slideIn = new Slide(Gravity.TOP);
            slideIn.setDuration(250);
            TransitionManager.beginDelayedTransition((ViewGroup) barView.getParent(), slideIn);
            barView.setVisibility(View.VISIBLE);
        });
        logEvent(this, 10030020L);
    }

    /**
     * Must run after the three lists are created; setupScratchView creates them just before
     * calling this. Each saved stroke is rebuilt with the same smoothing as live drawing, and its
     * box comes from its raw points.
     */
    public final void restoreStrokes() {
        // With no saved strokes, only the button states are refreshed.
        if (savedState == null || savedState.second == null || CollectionUtils.isEmpty(savedState.second.first)) {
            updateButtons(paths.size(), nextStroke, isPreviousCleared());
            return;
        }
        for (ScratchStroke it : savedState.second.first) {
            List<float[]> points;
            Path path = new Path();
            float minX = -1;
            float minY = -1;
            float maxX = -1;
            float maxY = -1;
            points = new LinkedList<>();
            // A stroke without coordinates is a saved clear marker and is restored as the shared
            // sentinels, so identity checks still detect it.
            if (it.getXs() == null) {
                path = EMPTY_PATH;
                points = EMPTY_POINTS;
            } else {
                float[] xPos = it.getXs();
                float[] yPos = it.getYs();
                // A stroke with mismatched x and y lengths is skipped, so later strokes move down
                // one index.
                if (xPos.length != yPos.length) {
                    continue;
                }
                // For xs {0, 10, 20}, the path does moveTo(0), then quadTo with control 0 ending
                // at 5, then lineTo(20). An empty array leaves an empty path with box {-1, -1, -1,
                // -1}.
                for (int i = 0; i < xPos.length; i++) {
                    if (i == 0) {
                        path.moveTo(xPos[i], yPos[i]);
                        maxX = xPos[i];
                        minX = xPos[i];
                        minY = yPos[i];
                        maxY = yPos[i];
                    } else if (i == xPos.length - 1) {
                        path.lineTo(xPos[i], yPos[i]);
                        minX = Math.min(minX, xPos[i]);
                        minY = Math.min(minY, yPos[i]);
                        maxX = Math.max(maxX, xPos[i]);
                        maxY = Math.max(maxY, yPos[i]);
                    } else {
                        path.quadTo(xPos[i - 1], yPos[i - 1],
                                (xPos[i] + xPos[i - 1]) / 2,
                                (yPos[i] + yPos[i - 1]) / 2);
                        minX = Math.min(minX, xPos[i]);
                        minY = Math.min(minY, yPos[i]);
                        maxX = Math.max(maxX, xPos[i]);
                        maxY = Math.max(maxY, yPos[i]);
                    }
                    points.add(new float[] {xPos[i], yPos[i]});
                }
            }
            paths.add(path);
            pointLists.add(points);
            bounds.add(new float[] {minX, minY, maxX, maxY});
            nextStroke += 1;
        }
        // The saved cursor replaces the count built up in the loop, so strokes that were undone
        // before saving come back as redo history.
        nextStroke = savedState.second.second;

        int finalScrollX = savedState.first.first;
        int finalScrollY = savedState.first.second;

        // Re-armed so the first visibility pass uses the saved scroll position while the delayed
        // scroll below is still pending.
        needsViewport = true;

        scratchScroll.postDelayed(new Runnable() {
            @Override
            public void run() {
                scratchScroll.scrollTo(finalScrollX, finalScrollY);
            }
        }, 300);

        updateButtons(paths.size(), nextStroke, isPreviousCleared());
    }

    /**
     * Every entry is written, including redo history past the cursor. A clear marker becomes a
     * stroke with no coordinates set, and restoreStrokes reads that back as a marker.
     */
    public final void saveStrokes() {
        List<ScratchStroke> nStrokes = new LinkedList<>();
        for (List<float[]> it : pointLists) {
            ScratchStroke stroke = new ScratchStroke();
            List<Float> xPos = new LinkedList<>();
            List<Float> yPos = new LinkedList<>();
            if (it == EMPTY_POINTS) {
                stroke = new ScratchStroke();
            } else {
                for (float[] pt : it) {
                    xPos.add(pt[0]);
                    yPos.add(pt[1]);
                }
                stroke.setXs(xPos);
                stroke.setYs(yPos);
            }
            nStrokes.add(stroke);
        }
        ScratchStore.getInstance().save(uniqueId, scratchScroll.getScrollX(),
                scratchScroll.getScrollY(),
                nStrokes.toArray(new ScratchStroke[0]),
                nextStroke);
    }

    /**
     * The final touch point ends the path with a straight segment. At least three points are
     * required (down, one midpoint, up), so a tap or a barely moved touch is discarded.
     */
    public final void finishStroke() {
        if (currentPath == null || currentPoints == null) {
            return;
        }
        currentPath.lineTo(lastX, lastY);
        currentPoints.add(new float[] {lastX, lastY});
        if (currentPoints.size() < 3) {
            resetCurrentStroke();
            return;
        }

        // If the cursor is inside the list, the entry at the cursor is overwritten and the rest is
        // cut off with subList. Later adds then write through that view of the previous list.
        if (nextStroke < paths.size()) {
            paths.set(nextStroke, currentPath);
            pointLists.set(nextStroke, currentPoints);
            bounds.set(nextStroke, new float[] {minX, minY, maxX, maxY});
            nextStroke++;
            paths = paths.subList(0, nextStroke);
            pointLists = pointLists.subList(0, nextStroke);
            bounds = bounds.subList(0, nextStroke);
        } else if (nextStroke == paths.size()) {
            paths.add(currentPath);
            pointLists.add(currentPoints);
            bounds.add(new float[] {minX, minY, maxX, maxY});
            nextStroke++;
        } else {
            paths.add(currentPath);
            pointLists.add(currentPoints);
            bounds.add(new float[] {minX, minY, maxX, maxY});
            nextStroke = paths.size();
        }

        updateButtons(paths.size(), nextStroke, isPreviousCleared());
        resetCurrentStroke();
    }

    /**
     * The box starts as the single down point and grows in extendStroke.
     */
    public final void startStroke(float x, float y) {
        currentPath = new Path();
        currentPoints = new LinkedList<>();
        currentPath.moveTo(x, y);
        currentPoints.add(new float[] {x, y});
        lastX = x;
        lastY = y;
        minX = x;
        minY = y;
        maxX = x;
        maxY = y;
    }

    public final void extendStroke(float x, float y) {
        float dx = Math.abs(x - lastX);
        float dy = Math.abs(y - lastY);
        // Points closer than touchSlop on both axes are ignored without moving lastX and lastY, so
        // small jitter builds up until it crosses the threshold.
        if (dx >= touchSlop || dy >= touchSlop) {
            // A second finger clears the current stroke, so a later one-finger move starts a new
            // stroke from this point instead of adding to the old one.
            if (currentPath == null || CollectionUtils.isEmpty((Collection) currentPoints)){
                startStroke(x, y);
                return;
            }
            // The previous point acts as the control point and the curve ends at the midpoint,
            // which is what the point list stores.
            currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
            currentPoints.add(new float[] {(lastX + x) / 2, (lastY + y) / 2});
            lastX = x;
            lastY = y;
            // lastX already equals x here, so (lastX + x) / 2 is just x. With lastX 10 and x 20,
            // the list stores 15 but the box grows to 20. The raw point also covers the final
            // point that finishStroke adds.
            minX = Math.min(minX, (lastX + x) / 2);
            minY = Math.min(minY, (lastY + y) / 2);
            maxX = Math.max(maxX, (lastX + x) / 2);
            maxY = Math.max(maxY, (lastY + y) / 2);
        }
    }

    public final void invalidateView() {
        scratchView.invalidate();
    }

    public final void resetCurrentStroke() {
        currentPath = null;
        currentPoints = null;
    }

    /**
     * Delete is disabled when nothing is shown or the last shown entry is already a clear, so
     * clears cannot stack. Redo is enabled while history exists past the cursor.
     */
    public final void updateButtons(int pathsCount, int nextStroke, boolean isPreviousCleared) {
        barDeleteView.setEnabled(nextStroke > 0 && !isPreviousCleared);
        barUndoView.setEnabled(nextStroke > 0);
        barRedoView.setEnabled(nextStroke < pathsCount);
    }

    /**
     * Nothing is removed; lowering the cursor lowers the draw count, and redo can raise it again.
     */
    public final void undo() {
        if (nextStroke > 0) {
            nextStroke--;
            updateButtons(paths.size(), nextStroke, isPreviousCleared());
            invalidateView();
        }
    }

    public final void redo() {
        if (nextStroke < paths.size()) {
            nextStroke++;
            updateButtons(paths.size(), nextStroke, isPreviousCleared());
            invalidateView();
        }
    }

    /**
     * A clear is recorded as an undoable entry with the sentinels and an empty bounds array. It is
     * inserted with the same three-way logic as finishStroke.
     */
    public final void clearStrokes() {
        if (nextStroke < paths.size()) {
            paths.set(nextStroke, EMPTY_PATH);
            pointLists.set(nextStroke, EMPTY_POINTS);
            bounds.set(nextStroke, new float[] {});
            nextStroke++;
            paths = paths.subList(0, nextStroke);
            pointLists = pointLists.subList(0, nextStroke);
            bounds = bounds.subList(0, nextStroke);
        } else if (nextStroke == paths.size()){
            paths.add(EMPTY_PATH);
            pointLists.add(EMPTY_POINTS);
            bounds.add(new float[] {});
            nextStroke++;
        } else {
            paths.add(EMPTY_PATH);
            pointLists.add(EMPTY_POINTS);
            bounds.add(new float[] {});
            nextStroke = paths.size();
        }
        invalidateView();
        updateButtons(paths.size(), nextStroke, isPreviousCleared());
    }

    public final void setupScratchView() {
        // Loaded before the first layout, because both the initial scroll decision and
        // restoreStrokes read it.
        savedState = ScratchStore.getInstance().load(uniqueId);
        scratchScroll.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Building the canvas waits until the scroll view has a measured size, since the
                // canvas size depends on it.
                if (pendingRestore) {
                    pendingRestore = false;
                    int width = scratchScroll.getMeasuredWidth();
                    int height = scratchScroll.getMeasuredHeight();
                    scratchContainer = new LinearLayout(getActivity());
                    LinearLayout.LayoutParams containerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    scratchView = new ScratchView(getActivity());
                    // The canvas is five viewports wide and five high; a 400x800 viewport gives a
                    // 2000x4000 canvas.
                    LinearLayout.LayoutParams scratchLayoutParams = new LinearLayout.LayoutParams(width * 5, height * 5);
                    scratchView.setLayoutParams(scratchLayoutParams);
                    scratchContainer.addView(scratchView);
                    scratchScroll.addView(scratchContainer, containerLayoutParams);
                    // With no saved data or an empty stroke array, the view scrolls using one
                    // viewport's width and height. getPathVisibility assumes the same offset on
                    // its first call.
                    if (savedState == null || (savedState != null && savedState.second != null &&
                            savedState.second.first != null && savedState.second.first.length == 0)) {
                        scratchScroll.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scratchScroll.scrollToPosition(width, height);
                            }
                        }, 300);
                    }
                    scratchContainer.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            float x = event.getX();
                            float y = event.getY();
                            boolean isSingleFingerTouch = true;
                            // Drawing claims the gesture from the scroll view by default. Only a
                            // two-finger move gives interception back and reports the event
                            // unconsumed, which lets the scroll view pan.
                            scratchScroll.requestDisallowInterceptTouchEvent(true);
                            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                                case MotionEvent.ACTION_MOVE:
                                    if (pointerCount == 1) {
                                        extendStroke(x, y);
                                        invalidateView();
                                    } else if (pointerCount == 2) {
                                        // two fingers scroll the canvas instead of drawing
                                        isSingleFingerTouch = false;
                                        scratchScroll.requestDisallowInterceptTouchEvent(false);
                                    }
                                    break;
                                case MotionEvent.ACTION_UP:
                                    if (pointerCount == 1) {
                                        finishStroke();
                                        invalidateView();
                                    }
                                    // The last finger lifting brings the count from 1 to 0; only a
                                    // single-finger lift completes a stroke.
                                    pointerCount--;
                                    break;
                                case MotionEvent.ACTION_DOWN:
                                    pointerCount = 1;
                                    startStroke(x, y);
                                    invalidateView();
                                    break;
                                case MotionEvent.ACTION_POINTER_UP:
                                    pointerCount--;
                                    break;
                                case MotionEvent.ACTION_POINTER_DOWN:
                                    // A second finger drops the stroke in progress; finishStroke
                                    // then returns early because currentPath is null.
                                    resetCurrentStroke();
                                    pointerCount++;
                                    break;
                                default:
                                    break;
                            }
                            return isSingleFingerTouch;
                        }
                    });
                    barRedoView.setOnClickListener(v -> redo());
                    barUndoView.setOnClickListener(v -> undo());
                    barDeleteView.setOnClickListener(v -> clearStrokes());
                    scrollListener.attach(scratchScroll);
                    scratchViewCallback.attach(scratchView);
                    getView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // consumes clicks on the fragment's root view
                        }
                    });
                    // paths is an ArrayList because the visibility loop and isPreviousCleared read
                    // it by index.
                    paths = new ArrayList<>();
                    pointLists = new LinkedList<>();
                    bounds = new LinkedList<>();
                    restoreStrokes();
                }
            }
        });
        // The smaller slop lets small finger movements still add points.
        touchSlop = ViewConfiguration.get(getActivity()).getScaledTouchSlop() / 4;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(getResources().getColor(R.color.text_scratch));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(4);
    }

    /**
     * The check uses identity against EMPTY_PATH, so only entries added by clearStrokes or
     * restored markers count.
     */
    public final boolean isPreviousCleared() {
        if (nextStroke == 0) {
            return false;
        }
        return paths.get(nextStroke - 1) == EMPTY_PATH;
    }

    /**
     * Invalidates the canvas on every scroll change.
     */
    public BothwayScrollView.ScrollCallback scrollListener = new BothwayScrollView.ScrollCallback() {
        @Override
        public void onScrollChanged() {
            invalidateView();
        }
    };

    public ScratchView.DrawCallback scratchViewCallback = new ScratchView.DrawCallback() {
        @Override
        public Path getCurrentPath() {
            return currentPath;
        }

        // Returns one flag per path using an axis-aligned overlap test against the viewport. With
        // viewport x 1000..2000 and a stroke at 1500..2500, max 1500 ≤ min 2000, so the stroke is
        // visible.
        @Override
        public List<Boolean> getPathVisibility() {
            List<Boolean> result = new LinkedList<>();
            float screenX = scratchScroll.getScrollX();
            float screenY = scratchScroll.getScrollY();
            // Only the first call after creation or a restore takes this branch. It uses the saved
            // offset, or one viewport's width and height, which is where the initial delayed
            // scroll goes.
            if (needsViewport) {
                needsViewport = false;
                if (savedState != null) {
                    screenX = savedState.first.first;
                    screenY = savedState.first.second;
                } else {
                    screenX = scratchScroll.getMeasuredWidth();
                    screenY = scratchScroll.getMeasuredHeight();
                }
            }

            float screenMaxX = screenX + scratchScroll.getMeasuredWidth();
            float screenMaxY = screenY + scratchScroll.getMeasuredHeight();

            for (int i = 0; i < paths.size(); i++) {
                // Entries without four bounds (clear markers) are always reported visible.
                if (i < bounds.size() && bounds.get(i).length >= 4) {
                    float semXMin = bounds.get(i)[0];
                    float semYMin = bounds.get(i)[1];
                    float semXMax = bounds.get(i)[2];
                    float semYMax = bounds.get(i)[3];

                    boolean intersect = Math.max(screenX, semXMin) <= Math.min(screenMaxX, semXMax) &&
                            Math.max(screenY, semYMin) <= Math.min(screenMaxY, semYMax);
                    result.add(intersect);
                } else {
                    result.add(true);
                }
            }
            return result;
        }

        @Override
        public int getDrawCount() {
            // Paths at or beyond this index are redo history and are not drawn.
            return nextStroke;
        }

        @Override
        public Paint getPaint() {
            return paint;
        }

        @Override
        public List<Path> getPaths() {
            return paths;
        }
    };

    /**
     * The JSON shape stored per exercise; paths holds every entry, including those past
     * nextStroke.
     */
    public static class ScratchData extends BaseData {
        public int scratchScrollX;
        public int scratchScrollY;
        public ScratchStroke[] paths;
        public int nextStroke;

        public ScratchData(int scratchScrollX, int scratchScrollY, ScratchStroke[] paths, int nextStroke) {
            this.scratchScrollX = scratchScrollX;
            this.scratchScrollY = scratchScrollY;
            this.paths = paths;
            this.nextStroke = nextStroke;
        }
    }

    public static class ScratchStore {
        private static final String NAME = "business_question";
        /**
         * volatile makes the instance written inside the lock visible to the unsynchronized first
         * check.
         */
        public static volatile ScratchStore instance;

        public static ScratchStore getInstance() {
            if (instance == null) {
                synchronized (ScratchStore.class) {
                    if (instance == null) {
                        instance = new ScratchStore();
                    }
                }
            }
            return instance;
        }

        /**
         * Gives one preferences entry per exercise id inside the NAME store.
         */
        public static final String buildKey(String exerciseId) {
            return String.format("scratch_data_%s", exerciseId);
        }

        /**
         * Returns null when no entry is stored or when parsing yields null; callers treat null as
         * "nothing saved".
         */
        public Pair<Pair<Integer, Integer>, Pair<ScratchStroke[], Integer>> load(String exerciseId) {
            String json = BooleanPreferenceStore.get(NAME, buildKey(exerciseId), (String) null);
            ScratchData data = json == null ? null : JsonUtils2.fromJson(json, ScratchData.class);
            if (data == null) {
                return null;
            }
            return new Pair(new Pair(data.scratchScrollX, data.scratchScrollY), new Pair(data.paths, data.nextStroke));
        }

        public boolean save(String exerciseId, int scrollX, int scrollY, ScratchStroke[] paths, int nextStroke) {
            ScratchData scratchData = new ScratchData(scrollX, scrollY, paths, nextStroke);
            BooleanPreferenceStore.put(NAME, buildKey(exerciseId), JsonUtils2.toJson(scratchData));
            return true;
        }

        public boolean clear(String exerciseId) {
            BooleanPreferenceStore.remove(NAME, buildKey(exerciseId));
            return true;
        }
    }

    /**
     * Looks for a question title in the activity's fragments first and then in the parent
     * fragment's children. If one is found, it prepends the pair "kaodian" and the title to the
     * key-value arguments.
     */
    public static void logEvent(Fragment fragment, long eventId, Object... kvs) {
        String qTitle = null;
        if (fragment.getActivity() != null) {
            qTitle = findQuestionTitle(fragment.getActivity().getSupportFragmentManager());
        }
        if (StringUtil.isEmpty(qTitle) && fragment.getParentFragment() != null) {
            qTitle = findQuestionTitle(fragment.getParentFragment().getChildFragmentManager());
        }
        if (StringUtil.isEmpty(qTitle)) {
            StatLogger.log(eventId, kvs);
        } else {
            if (StringUtil.isEmpty(kvs)) {
                StatLogger.log(eventId, new Object[] {"kaodian", qTitle});
            } else {
                // With kvs {"a", 1}, the result is {"kaodian", title, "a", 1}.
                Object[] newKvs = new Object[kvs.length + 2];
                newKvs[0] = "kaodian";
                newKvs[1] = qTitle;
                for (int i = 0; i < kvs.length; i++) {
                    newKvs[i + 2] = kvs[i];
                }
                StatLogger.log(eventId, newKvs);
            }
        }
    }

    /**
     * Returns the first fragment argument "key.question.index.title" that is not empty. It returns
     * null for a null manager, no fragments, or no match.
     */
    public static String findQuestionTitle(FragmentManager fm) {
        if (fm == null) {
            return null;
        }
        List<Fragment> fragments = fm.getFragments();
        if (StringUtil.isEmpty(fragments)) {
            return null;
        }
        for (Fragment frag : fragments) {
            if (frag.getArguments() == null) {
                continue;
            }
            String title = frag.getArguments().getString("key.question.index.title");
            if (StringUtil.isEmpty(title)) {
                continue;
            }
            return title;
        }
        return null;
    }
}
