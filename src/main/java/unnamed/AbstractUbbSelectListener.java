package unnamed;

import android.graphics.Rect;

import com.vallenix.android.ubb.MarkInfo;
import com.vallenix.android.ubb.UbbView;

import java.util.List;

public abstract class AbstractUbbSelectListener implements UbbView.UbbViewDelegate {

    public abstract void showSelectionMenu(UbbView ubbView, String selectText, int removeWrapLeft, Rect rectOnScreen, PopupLayoutListener popupLayoutListener);

    @Override
    public void onSelectionChanged(UbbView ubbView, SelectInfo selectInfo, List<Rect> selectRectsOnScreen) {
        if (selectInfo == null) {
            return;
        }

        // Once the gesture has ended, the selection is widened and its screen rects are read
        // again, because the rects passed in describe the range before it was widened.
        if (!ubbView.isSelecting()) {
            UbbSelectionHelper.expandSelection(ubbView, selectInfo);
            ubbView.setSelectIndex(selectInfo.start, selectInfo.end);
            selectRectsOnScreen = ubbView.getSelectRectOnScreen();
        }

        if (!ubbView.isSelecting() && CollectionUtils.isNotEmpty(selectRectsOnScreen)) {
            // The menu is anchored to the first rect and gets the widened start as its offset.
            showSelectionMenu(ubbView, ubbView.getSelectText(), selectInfo.start, selectRectsOnScreen.get(0), PopupLayoutListenerFactory.create(ubbView));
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
