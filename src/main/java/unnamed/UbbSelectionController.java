/*
 * Drives the popup shown over text selected in a UbbView: copy, word lookup, and adding or
 * removing an underline mark. The controller receives selection and mark events, binds the current
 * view into its SelectMenu and picks menu type 1 (add underline), 2 (remove underline) or 3 (copy
 * and search only, used whenever no mark store was given). SelectMenu reaches the marks through a
 * wrapper store that null-checks the real store, refreshes the view's mark list and clears the
 * selection.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.module.kaoyan.english.exercise.R;
import com.vallenix.android.module.kaoyan.wordbase.searchword.WordDialogFragment;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.PopupMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 选中文字后弹出的菜单：复制、搜词、下划线/取消下划线
 */
public class UbbSelectionController implements UbbView.UbbViewDelegate {
    /**
     * The mark last long-pressed. While it is set, a selection whose row and column equal its
     * start and end opens the remove menu, and only the wrapper's removeMark clears it.
     */
    public MarkInfo markInfo;
    public UbbView ubbView;
    /**
     * May be null, and then every menu is the copy-and-search one.
     */
    public UbbMarkProcessor.MarkStore markCallback;
    public SelectMenu selectMenu;

    public UbbSelectionController(Activity activity, final String tiCourse, UbbMarkProcessor.MarkStore markCallback) {
        this.markCallback = markCallback;
        // SelectMenu gets this wrapper rather than markCallback itself, so each add or remove also
        // pushes the refreshed mark list into ubbView and clears an active selection. It relies on
        // ubbView, which bindView sets on every event before any menu can appear.
        selectMenu = new SelectMenu(activity, tiCourse, new UbbMarkProcessor.MarkStore() {
            @Override
            public List<MarkInfo> getMarks() {
                if (UbbSelectionController.this.markCallback == null) {
                    return new ArrayList<>();
                }
                return UbbSelectionController.this.markCallback.getMarks();
            }

            @Override
            public void addMark(MarkInfo markInfo) {
                if (UbbSelectionController.this.markCallback != null) {
                    UbbSelectionController.this.markCallback.addMark(markInfo);
                    ubbView.setMarkList(UbbSelectionController.this.markCallback.getMarks());
                }
                if (ubbView.isSelecting()) {
                    ubbView.clearSelection();
                }
            }

            @Override
            public void removeMark(MarkInfo markInfo) {
                if (UbbSelectionController.this.markCallback != null) {
                    UbbSelectionController.this.markCallback.removeMark(markInfo);
                    // Forgetting the removed mark makes the next selection at the same place offer
                    // underline again.
                    UbbSelectionController.this.markInfo = null;
                    ubbView.setMarkList(UbbSelectionController.this.markCallback.getMarks());
                }
                if (ubbView.isSelecting()) {
                    ubbView.clearSelection();
                }
            }
        });
    }

    @Override
    public void onSelectionChanged(UbbView view, SelectInfo selectInfo, List<Rect> selectRectOnScreen) {
        // Binding on every event keeps both the controller and the menu on the view that fired it.
        bindView(view);

        if (!view.isSelecting()) {  //不是正在选择的状态：初始选择，单击一个单词
            UbbSelectionHelper.expandSelection(view, selectInfo);
            // The row and column stored here are the values the mark check below compares.
            view.setSelectIndex(selectInfo.row, selectInfo.column);
            view.getSelectRectOnScreen();
        }

        // start is matched with row and end with column, the same pairing showUnderlineMenu uses
        // to build a mark. A long-pressed mark with start 3 and end 7 therefore matches a
        // selection at row 3, column 7.
        if (markInfo != null
                && markInfo.start == selectInfo.row
                && markInfo.end == selectInfo.column) {
            selectMenu.setSelectedMark(markInfo);
            // The rects are read again from the view instead of taken from the parameter, so the
            // popup follows the possibly expanded selection.
            showMenu(2, view.getSelectRectOnScreen());
        } else {
            selectMenu.setSelectedMark(null);
            showMenu(1, view.getSelectRectOnScreen());
        }
    }

    /**
     * 长按下划线
     */
    @Override
    public void onMarkLongPress(UbbView view, MarkInfo markInfo, List<Rect> selectRectOnScreen) {
        bindView(view);
        // Stored so that a later matching selection also reaches the remove menu.
        this.markInfo = markInfo;
        selectMenu.setSelectedMark(markInfo);
        showMenu(2, selectRectOnScreen);
    }

    @Override
    public void onSelectionDismiss(UbbView view) {
        if (selectMenu != null) {
            selectMenu.dismissMenu();
        }
    }

    public final void bindView(UbbView view) {
        this.ubbView = view;
        selectMenu.setView(view);
    }

    // 没有下划线回调时只显示复制菜单
    public final void showMenu(int menuType, List<Rect> selectRectOnScreen) {
        if (markCallback == null) {
            // Type 3 replaces whatever was asked, so a long-press that requests 2 still gets copy
            // and search only.
            selectMenu.showMenu(3, selectRectOnScreen);
            return;
        }
        selectMenu.showMenu(menuType, selectRectOnScreen);
    }

    @Override
    public void onMarkClick(UbbView view, MarkInfo markInfo, List<Rect> selectRectOnScreen) {

    }

    /**
     * Owns at most one PopupMenu plus the shared copy and search listeners, and all of them act on
     * the view last passed to setView.
     */
    public static class SelectMenu {
        public Activity activity;
        public MarkInfo markInfo;
        public UbbView ubbView;
        public UbbMarkProcessor.MarkStore markCallback;
        public PopupMenu popupMenu;
        public View.OnClickListener copyClickListener;
        public View.OnClickListener searchClickListener;

        public SelectMenu(final Activity activity, final String tiCourse, final UbbMarkProcessor.MarkStore markCallback) {
            this.activity = activity;
            this.markCallback = markCallback;

            this.copyClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first also clears markInfo. The text is copied under an empty
                    // clip label, then a "copied" toast appears and the selection is cleared.
                    dismissMenu();
                    ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("", ubbView.getSelectText());
                    cm.setPrimaryClip(clipData);
                    DimenUtils.showToast("已复制");
                    ubbView.clearSelection();
                }
            };

            this.searchClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissMenu();
                    // The text and rects are read before the selection is cleared at the end.
                    String selectText = ubbView.getSelectText();
                    List<Rect> rectList = ubbView.getSelectRectOnScreen();
                    // The lookup dialog opens only when there is at least one rect and the
                    // activity is a FragmentActivity. It is anchored at the first rect and added
                    // over android.R.id.content. The selection is cleared right away in either
                    // case, and again by the dialog's callback.
                    if (StringUtils.isNotEmpty(rectList)
                            && activity instanceof FragmentActivity) {
                        WordDialogFragment dialog = WordDialogFragment.newInstance(tiCourse, 1, selectText, ubbView.getTextSize(), rectList.get(0), new Callback<Void>() {
                            @Override
                            public void accept(Void v) {
                                ubbView.clearSelection();
                            }
                        }, null);
                        FragmentResultUtils.addFragment(((FragmentActivity) activity).getSupportFragmentManager(), dialog, android.R.id.content, 0, false);
                    }
                    ubbView.clearSelection();
                }
            };


        }

        public void dismissMenu() {
            // Also clears the selected mark, so any code that needs it must use it before
            // dismissing.
            markInfo = null;
            if (popupMenu != null) {
                this.popupMenu.dismiss();
                popupMenu = null;
            }
        }

        public void showMenu(int menuType, List<Rect> selectRectOnScreen) {
            // Any other type shows nothing and leaves an open popup unchanged.
            switch (menuType) {
                case 3:     //不可以画下划线/不可以删除：复制、搜词
                    showCopyMenu(selectRectOnScreen);
                    break;
                case 1:
                    showUnderlineMenu(selectRectOnScreen);
                    break;
                case 2:
                    showRemoveUnderlineMenu(selectRectOnScreen);
                    break;
            }
        }

        public void setSelectedMark(MarkInfo markInfo) {
            this.markInfo = markInfo;
        }

        public final void showCopyMenu(List<Rect> selectRectOnScreen) {
            View view = LayoutInflater.from(activity).inflate(R.layout.kaoyan_english_exercise_ubb_select_menu, null);
            view.findViewById(R.id.ubb_menu_copy).setOnClickListener(copyClickListener);
            view.findViewById(R.id.search_word).setOnClickListener(searchClickListener);
            // In the copy-only menu, the underline item and its divider are hidden.
            view.findViewById(R.id.divider_view).setVisibility(View.GONE);
            view.findViewById(R.id.ubb_menu_mark).setVisibility(View.GONE);
            showPopup(view, selectRectOnScreen);
        }

        public final void showRemoveUnderlineMenu(List<Rect> selectRectOnScreen) {
            View view = LayoutInflater.from(activity).inflate(R.layout.kaoyan_english_exercise_ubb_select_menu, null);
            view.findViewById(R.id.ubb_menu_copy).setOnClickListener(copyClickListener);
            view.findViewById(R.id.search_word).setOnClickListener(searchClickListener);
            TextView underLineView = view.findViewById(R.id.ubb_menu_mark);
            underLineView.setText("取消下划线");
            underLineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (markCallback != null) {
                        // removeMark must use markInfo before dismissMenu sets it to null.
                        markCallback.removeMark(markInfo);
                    }
                    dismissMenu();
                }
            });
            showPopup(view, selectRectOnScreen);
        }

        public final void showUnderlineMenu(List<Rect> selectRectOnScreen) {
            View view = LayoutInflater.from(activity).inflate(R.layout.kaoyan_english_exercise_ubb_select_menu, null);
            view.findViewById(R.id.ubb_menu_copy).setOnClickListener(copyClickListener);
            view.findViewById(R.id.search_word).setOnClickListener(searchClickListener);

            TextView underLineView = view.findViewById(R.id.ubb_menu_mark);
            underLineView.setText("下划线");
            underLineView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reuses a selected mark if one is set, or else creates one. start takes the
                    // selection's row and end takes its column.
                    if (markInfo == null) {
                        markInfo = new MarkInfo();
                    }
                    SelectInfo selectInfo = ubbView.getSelectInfo();
                    markInfo.start = selectInfo.row;
                    markInfo.end = selectInfo.column;

                    if (markCallback != null) {
                        // markCallback is the controller's wrapper, which also refreshes the
                        // view's marks and clears the selection.
                        markCallback.addMark(markInfo);
                        ubbView.setMarkList(markCallback.getMarks());
                    }

                    dismissMenu();
                }
            });
            showPopup(view, selectRectOnScreen);
        }

        public final void showPopup(View view, List<Rect> selectRectOnScreen) {
            if (this.activity == null || this.activity.isDestroyed()) {
                return;
            }
            // One popup is reused. The first show creates and positions it, and later shows swap
            // its content and move it with update, until dismissMenu drops it.
            if (this.popupMenu == null) {
                popupMenu = new PopupMenu(activity);
                popupMenu.setContentView(view);
                popupMenu.show(selectRectOnScreen);
            } else {
                popupMenu.setContentView(view);
                popupMenu.update(selectRectOnScreen);
            }
        }

        public void setView(UbbView ubbView) {
            this.ubbView = ubbView;
        }
    }

}
