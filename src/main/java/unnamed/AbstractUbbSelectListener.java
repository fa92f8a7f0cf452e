package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

public abstract class AbstractUbbSelectListener implements UbbView.UbbViewDelegate {

    /** wordSpan is the picked word's style where the view knows it, else null (drawn plain). */
    public abstract void showSelectionMenu(UbbView ubbView, String selectText, int removeWrapLeft, Rect rectOnScreen, WordSpan wordSpan);

    @Override
    public void onSelectionChanged(UbbView ubbView, SelectInfo selectInfo, List<Rect> selectRectsOnScreen) {
        if (selectInfo == null) {
            return;
        }

        // Once the gesture has ended, the selection is widened and its screen rects are read
        // again, because the rects passed in describe the range before it was widened.
        if (!ubbView.isSelecting()) {
            UbbSelectionHelper.expandSelection(ubbView, selectInfo);
            ubbView.setSelectIndex(selectInfo.row, selectInfo.column);
            selectRectsOnScreen = ubbView.getSelectRectOnScreen();
        }

        if (!ubbView.isSelecting() && CollectionUtils.isNotEmpty(selectRectsOnScreen)) {
            // The menu is anchored to the first rect and gets the widened start (row) as its offset.
            showSelectionMenu(ubbView, ubbView.getSelectText(), selectInfo.row, selectRectsOnScreen.get(0), null);
        }
        // The view's selection is cleared after every non-null selection. The menu keeps the text
        // it was given.
        ubbView.clearSelection();
    }

    @Override
    public void onSelectionDismiss(UbbView ubbView) {

    }

    @Override
    public void onMarkClick(UbbView ubbView, MarkInfo markInfo, List<Rect> rectOnScreen) {

    }

    @Override
    public void onMarkLongPress(UbbView ubbView, MarkInfo markInfo, List<Rect> rectOnScreen) {

    }
}
