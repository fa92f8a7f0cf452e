/*
 * Lets the user highlight, recolor and copy selected UBB text, or send it to a note.
 * UbbMarkProcessor is the view delegate: unless an external delegate takes over, selections and
 * mark long presses open a select menu, and mark taps open a color menu, both built by
 * MarkMenuController. The controller writes through a wrapper store that updates the real store
 * and pushes the new list to the bound UbbView, so bindView must run before any menu action. Marks
 * are read back through ColorAdjustingMarkStore, which switches each mark's color to the day or
 * night member of its color pair; StoredMarkStore keeps them in key-value storage per user and
 * tag.
 */
package com.vallenix.android.question.common.view;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.Callback;
import unnamed.ComponentLookup;
import unnamed.CourseInfoProvider;
import unnamed.DensityUtils2;
import unnamed.GlobalConfig;
import unnamed.KeyValueStorage;
import unnamed.MarkUtils;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SelectInfo;
import unnamed.StringUtils;
import unnamed.ViewHelper;

public class UbbMarkProcessor implements UbbView.UbbViewDelegate {
    /**
     * Maps each color button id to a pair of colors: a click applies first,
     * ColorAdjustingMarkStore swaps first to second in night mode, and a button shows as selected
     * when the mark's color matches either member.
     */
    public static final Map<Integer, Pair<Integer, Integer>> colorPairs = new HashMap<Integer, Pair<Integer, Integer>>() {
        {
            put(R.id.ubb_menu_color_orchid, new Pair<>(-4337921, -14535838));
            put(R.id.ubb_menu_color_honeydew, new Pair<>(-212038, -10933982));
            put(R.id.ubb_menu_color_aqua, new Pair<>(-4134195, -14789328));
        }
    };

    /**
     * Popup controller; its store is the anonymous wrapper built in the constructor, not store
     * itself.
     */
    public final MarkMenuController menu;
    /**
     * When non-null, every callback is forwarded to it and this class shows no menus.
     */
    public final UbbView.UbbViewDelegate externalDelegate;
    /**
     * The given store wrapped for night-mode color adjustment, or null when none was given; with
     * null, menu actions change no stored marks.
     */
    public final MarkStore store;
    /**
     * Set by bindView from the callbacks; null until the first one arrives.
     */
    public UbbView ubbView;
    /**
     * When set, the select menu shows the copy-to-note button and passes the selected text here.
     */
    public Callback<String> noteCallback;

    public UbbMarkProcessor(Activity activity, String tag) {
        this(activity, new StoredMarkStore(tag));
    }

    /**
     * Installs a note callback only when the activity provides a CourseInfoProvider, using its
     * getTiCourse value as the route.
     */
    public static void bindNoteService(
            Activity activity, Question question, UbbMarkProcessor ubbMarkProcessor) {
        CourseInfoProvider reportDelegate = ComponentLookup.findInActivity(activity, CourseInfoProvider.class);
        if (reportDelegate != null) {
            String route = reportDelegate.getTiCourse();
            openNoteEditor(activity, route, question.getId(), ubbMarkProcessor);
        }
    }

    public static void openNoteEditor(
            Context context, String route, long questionId, UbbMarkProcessor ubbMarkProcessor) {
        // The callback opens the note editor for the question, e.g. route "x" and id 42 give path
        // "/x/note/edit/42", passing the selected text as appendNote, with animate(0, 0) and
        // request code 2000.
        ubbMarkProcessor.setNoteCallback(
                s -> {
                    Router router = Router.instance();
                    RouteRequest.Builder builder = new RouteRequest.Builder();
                    builder.path(String.format("/%s/note/edit/%s", route, questionId));
                    builder.extra("appendNote", s);
                    builder.animate(0, 0);
                    builder.requestCode(2000);
                    router.open(context, builder.build());
                });
    }

    /**
     * Builds a processor that persists under tag, with the note callback bound when the activity
     * supports it.
     */
    public static UbbMarkProcessor create(FragmentActivity activity, Question question, String tag) {
        UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(activity, new StoredMarkStore(tag));
        bindNoteService(activity, question, ubbMarkProcessor);
        return ubbMarkProcessor;
    }

    public UbbMarkProcessor(Activity activity, MarkStore store) {
        this(activity, store, null);
    }

    public UbbMarkProcessor(final Activity activity, MarkStore store, UbbView.UbbViewDelegate delegate) {
        // Any given store is wrapped so marks read back get their colors switched for the current
        // night mode.
        this.store = store != null ? new ColorAdjustingMarkStore(activity.getResources(), store) : null;
        this.externalDelegate = delegate;
        // The wrapper store reads store on each call, returns an empty list when there is none,
        // and after each add or remove refreshes ubbView and clears any selection; ubbView must
        // already be bound.
        menu =
                new MarkMenuController(
                        activity,
                        new MarkStore() {
                            @Override
                            public List<MarkInfo> getMarks() {
                                return UbbMarkProcessor.this.storeOf() == null
                                        ? new ArrayList<>()
                                        : UbbMarkProcessor.this.storeOf().getMarks();
                            }

                            @Override
                            public void addMark(MarkInfo mark) {
                                if (UbbMarkProcessor.this.storeOf() != null) {
                                    UbbMarkProcessor.this.storeOf().addMark(mark);
                                    ubbView.setMarkList(UbbMarkProcessor.this.storeOf().getMarks());
                                }
                                // The selection is cleared even when there is no store.
                                if (ubbView.isSelecting()) {
                                    ubbView.clearSelection();
                                }
                            }

                            @Override
                            public void removeMark(MarkInfo mark) {
                                if (UbbMarkProcessor.this.storeOf() != null) {
                                    UbbMarkProcessor.this.storeOf().removeMark(mark);
                                    ubbView.setMarkList(UbbMarkProcessor.this.storeOf().getMarks());
                                }
                                if (ubbView.isSelecting()) {
                                    ubbView.clearSelection();
                                }
                            }
                        });
    }

    @Override
    public void onSelectionChanged(UbbView ubbView, SelectInfo selection, List<Rect> rects) {
        // An external delegate replaces all handling, including bindView.
        if (externalDelegate != null) {
            externalDelegate.onSelectionChanged(ubbView, selection, rects);
            return;
        }
        // Binding on each callback keeps the menu pointed at the view the event came from.
        bindView(ubbView);
        if (selection == null || selection.isNone()) {
            return;
        }
        // Selection row and column become the start and end of a candidate mark for the select
        // menu.
        MarkMenuController.selectMenuOf(
                menu, new MarkInfo(selection.row, selection.column), rects, noteCallback);
    }

    @Override
    public void onMarkClick(UbbView view, MarkInfo selectedMark, List<Rect> selectedRects) {
        if (externalDelegate != null) {
            externalDelegate.onMarkClick(view, selectedMark, selectedRects);
            return;
        }
        this.bindView(view);
        // Tapping an existing mark opens the color menu for it.
        MarkMenuController.colorMenuOf(this.menu, selectedRects, selectedMark);
    }

    @Override
    public void onMarkLongPress(UbbView view, MarkInfo selectedMark, List<Rect> selectedRects) {
        if (externalDelegate != null) {
            externalDelegate.onMarkLongPress(view, selectedMark, selectedRects);
            return;
        }
        this.bindView(view);
        // Long-pressing a mark opens the select menu with that mark as the range.
        MarkMenuController.selectMenuOf(this.menu, selectedMark, selectedRects, this.noteCallback);
    }

    @Override
    public void onSelectionDismiss(UbbView view) {
        if (externalDelegate != null) {
            externalDelegate.onSelectionDismiss(view);
        } else if (this.menu != null) {
            // Without an external delegate, ending the selection closes any popup.
            this.menu.dismissPopup();
        }
    }

    /**
     * Makes this processor the view's delegate, enables selection and loads stored marks; the view
     * itself is bound only when its first callback arrives.
     */
    public void attachTo(UbbView ubbView) {
        ubbView.setDelegate(this);
        ubbView.setSelectable(true);
        if (store != null) {
            ubbView.setMarkList(store.getMarks());
        }
    }

    public final void bindView(UbbView ubbView) {
        this.ubbView = ubbView;
        this.menu.bindView(ubbView);
    }

    private MarkStore storeOf() {
        return store;
    }

    public void setNoteCallback(Callback<String> noteCallback) {
        this.noteCallback = noteCallback;
    }

    public MarkStore getStore() {
        return store;
    }

    /**
     * Keeps marks under one storage key per user and tag, read back with a Gson TypeToken for
     * List<MarkInfo>; each add or remove reads the full list, combines it with the mark through
     * MarkUtils and writes the result back.
     */
    public static class StoredMarkStore implements MarkStore {
        public final String key;

        public StoredMarkStore(String key) {
            this.key = key;
        }

        @Override
        public List<MarkInfo> getMarks() {
            List<MarkInfo> marks = getStorage().get(buildKey(key), new TypeToken<List<MarkInfo>>() {}.getType());
            // A missing entry reads as a new empty list.
            return marks == null ? new ArrayList<>() : marks;
        }

        @Override
        public void addMark(MarkInfo mark) {
            List<MarkInfo> marks = MarkUtils.addMark(getMarks(), mark);
            getStorage().put(buildKey(key), marks);
        }

        @Override
        public void removeMark(MarkInfo mark) {
            List<MarkInfo> marks = MarkUtils.subtractMark(getMarks(), mark);
            getStorage().put(buildKey(key), marks);
        }

        public final KeyValueStorage getStorage() {
            return GlobalConfig.getInstance().getStorage();
        }

        public static final String buildKey(String tag) {
            // Key has the form ubb_mark_<userId>_<tag>, e.g. user 7 and tag "q1" give
            // "ubb_mark_7_q1", so different users keep separate marks.
            return String.format("ubb_mark_%s_%s", AccountManager.getInstance().getUserId(), tag);
        }
    }

    /**
     * Builds the color and select popups and carries out their actions against its store and bound
     * view; keeps at most one popup, reusing it while it is still showing.
     */
    public static class MarkMenuController {
        public Activity activity;
        public UbbView ubbView;
        public PopupMenu popupMenu;
        public MarkStore store;

        public MarkMenuController(Activity activity, MarkStore store) {
            this.activity = activity;
            this.store = store;
        }

        public void dismissPopup() {
            if (popupMenu != null) {
                popupMenu.dismiss();
                popupMenu = null;
            }
        }

        public void bindView(UbbView ubbView) {
            this.ubbView = ubbView;
        }

        /**
         * The three color buttons apply the first color of their pair, delete removes the mark,
         * and the button whose pair holds the mark's current color gets a 2dp white outline; the
         * popup appears only for a non-null mark.
         */
        public final ViewHelper buildColorMenu(List<Rect> markMenuRects, MarkInfo rect) {
            View menuView =
                    LayoutInflater.from(activity).inflate(R.layout.question_ubb_change_color_menu, null);
            ViewHelper menuViewHelper = new ViewHelper(menuView);
            View.OnClickListener colorButtonClick =
                    v -> {
                        applyColor(rect, colorPairs.get(v.getId()).first);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    };
            menuViewHelper.setClick(R.id.ubb_menu_color_orchid, colorButtonClick);
            menuViewHelper.setClick(R.id.ubb_menu_color_aqua, colorButtonClick);
            menuViewHelper.setClick(R.id.ubb_menu_color_honeydew, colorButtonClick);
            menuViewHelper.setClick(
                    R.id.ubb_menu_delete,
                    v -> {
                        removeMark(rect);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            RoundCornerButton selected = null;
            for (Integer color : colorPairs.keySet()) {
                Pair<Integer, Integer> colorPair = colorPairs.get(color);
                // Matching either member means the outline still appears after the color was
                // switched for night mode.
                if (colorPair.first == rect.extra || colorPair.second == rect.extra) {
                    selected = (RoundCornerButton) menuViewHelper.findView(color);
                }
            }
            if (selected != null) {
                selected.setStrokeWidth(DensityUtils2.dp(2));
                selected.setStrokeColor(ubbView.getResources().getColor(R.color.fb_white));
            }
            if (rect != null) {
                showPopup(menuView, markMenuRects);
            }
            return menuViewHelper;
        }

        /**
         * Mutates the given mark in place, setting its color and mask style, then sends it through
         * addMark; recoloring an existing mark takes the same path.
         */
        public final void applyColor(MarkInfo mark, int color) {
            mark.extra = color;
            mark.style = MarkInfo.Style.MASK;
            if (store != null) {
                store.addMark(mark);
                // With the wrapper store from UbbMarkProcessor this repeats the refresh that
                // addMark already made.
                ubbView.setMarkList(store.getMarks());
            }
            dismissPopup();
        }

        public final void showPopup(View menuView, List<Rect> markMenuRects) {
            // Nothing is shown once the activity is missing or destroyed.
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // A popup that is still showing is reused: its content is swapped and it is moved to
            // the new rects.
            if (popupMenu != null && popupMenu.isShowing()) {
                popupMenu.setContentView(menuView);
                popupMenu.update(markMenuRects);
            } else {
                popupMenu = new PopupMenu(activity);
                popupMenu.setBackgroundPainter(
                        new PopupMenu.BackgroundPainter() {
                            @Override
                            public void paint(Paint bgPaint) {
                                bgPaint.setColor(
                                        menuView.getResources().getColor(R.color.question_pop_menu_color));
                                // The background gets a shadow with a 4dp radius, offset 1dp down.
                                bgPaint.setShadowLayer(
                                        DensityUtils2.dp(4), 0, DensityUtils2.dp(1), 0x52808080);
                            }
                        });
                popupMenu.setContentView(menuView);
                popupMenu.show(markMenuRects);
            }
        }

        public final void removeMark(MarkInfo rect) {
            if (store != null) {
                store.removeMark(rect);
            }
            dismissPopup();
        }

        /**
         * Copies the selected text as a plain-text clip with an empty label, shows a short toast
         * and clears the selection.
         */
        public final void copySelection() {
            dismissPopup();
            ClipboardManager clipboard =
                    (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", ubbView.getSelectText());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showShort("已复制");
            ubbView.clearSelection();
        }

        public final ViewHelper buildSelectMenu(
                MarkInfo rect, List<Rect> markMenuRects, Callback<String> noteCallback) {
            View menuView =
                    LayoutInflater.from(activity).inflate(R.layout.question_ubb_select_menu, null);
            ViewHelper menuViewHelper = new ViewHelper(menuView);

            boolean noteVisible = noteCallback != null;
            // Whether the range is already fully marked is fixed when the menu is built, so the
            // highlight button either removes the mark or applies the orchid highlight color.
            boolean highlighted = store != null && MarkUtils.isFullyMarked(store.getMarks(), rect);
            menuViewHelper.setText(R.id.highlight, highlighted ? "取消高亮" : "高亮");
            menuViewHelper.setClick(
                    R.id.copy,
                    v -> {
                        copySelection();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            menuViewHelper.setClick(
                    R.id.highlight,
                    v -> {
                        if (highlighted) {
                            removeMark(rect);
                        } else {
                            applyColor(rect, activity.getResources().getColor(R.color.question_highlight_color_orchid));
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            menuViewHelper.setVisible(R.id.copy_to_note, noteVisible);
            menuViewHelper.setClick(
                    R.id.copy_to_note,
                    v -> {
                        // Sends the selected text, not the range, to the note callback.
                        if (noteCallback != null) noteCallback.accept(ubbView.getSelectText());
                        ubbView.clearSelection();
                        dismissPopup();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
            if (rect != null) {
                showPopup(menuView, markMenuRects);
            }
            return menuViewHelper;
        }

        /**
         * Static entry points used by UbbMarkProcessor's callbacks.
         */
        public static ViewHelper colorMenuOf(
                MarkMenuController menu, List<Rect> selectedRects, MarkInfo selectedMark) {
            return menu.buildColorMenu(selectedRects, selectedMark);
        }

        public static ViewHelper selectMenuOf(
                MarkMenuController menu,
                MarkInfo selectedMark,
                List<Rect> selectedRects,
                Callback<String> callback) {
            return menu.buildSelectMenu(selectedMark, selectedRects, callback);
        }
    }

    /**
     * Interface through which the menus and processor read and write marks; the implementations
     * here persist them, adjust their colors or refresh the view.
     */
    public interface MarkStore {
        List<MarkInfo> getMarks();

        void addMark(MarkInfo mark);

        void removeMark(MarkInfo mark);
    }

    private static Map<Integer, Pair<Integer, Integer>> getColorPairs() {
        return colorPairs;
    }

    /**
     * Passes writes straight to the delegate; on reads it rewrites mark colors in place for the
     * current night mode.
     */
    public static class ColorAdjustingMarkStore implements MarkStore {
        public final Resources resources;
        public final MarkStore delegate;

        private ColorAdjustingMarkStore(Resources resources, MarkStore delegate) {
            this.resources = resources;
            this.delegate = delegate;
        }

        @Override
        public List<MarkInfo> getMarks() {
            List<MarkInfo> marks = delegate.getMarks();
            // Night mode is read from the resources' uiMode on each call, so a theme change
            // applies on the next read; null resources count as day mode.
            adjustColorInMarkList(
                    marks,
                    UbbMarkProcessor.getColorPairs(),
                    resources != null
                            && (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                            == Configuration.UI_MODE_NIGHT_YES);
            return marks;
        }

        @Override
        public void addMark(MarkInfo mark) {
            delegate.addMark(mark);
        }

        @Override
        public void removeMark(MarkInfo mark) {
            delegate.removeMark(mark);
        }

        // swaps each mark's color to the pair member that matches the current night mode
        public static void adjustColorInMarkList(
                List<MarkInfo> marks, Map<Integer, Pair<Integer, Integer>> colorPairs, boolean isNightMode) {
            // Nothing to do for an empty mark list or color map.
            if (StringUtils.isEmpty(marks) || StringUtils.isEmpty(colorPairs)) {
                return;
            }

            for (MarkInfo markInfo : marks) {
                for (Pair<Integer, Integer> value : colorPairs.values()) {
                    // In night mode a mark whose color equals a pair's first takes that pair's
                    // second; in day mode second goes back to first. Colors outside every pair are
                    // left unchanged.
                    if (isNightMode) {
                        if (markInfo.extra == value.first) {
                            markInfo.extra = value.second;
                        }
                    } else {
                        if (markInfo.extra == value.second) {
                            markInfo.extra = value.first;
                        }
                    }
                }
            }
        }
    }
}
