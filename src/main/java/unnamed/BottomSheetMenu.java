/*
 * Builds a bottom popup from row views the caller supplies: the chaining setters collect them,
 * then show() stacks them in a vertical layout and adds a cancel row under them. Each row's click
 * dismisses the popup before calling the shared listener with that row's index. The listener field
 * is read at click time, so setting it after show() still takes effect.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A menu of rows that the caller inflates itself, sliding up from the bottom of the window with a
 * cancel row below them. Picking a row or cancel closes it.
 */
public class BottomSheetMenu {

    public interface OnItemClickListener {
        void onItemClick(int position, View item);
    }

    public final List<View> items = new ArrayList<>();
    public String cancelText = "取消";
    public OnItemClickListener itemListener;

    public BottomSheetMenu addItem(View item) {
        items.add(item);
        return this;
    }

    public BottomSheetMenu setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public BottomSheetMenu setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
        return this;
    }

    /** Shows the menu at the bottom of the window that holds the anchor. */
    public PopupWindow show(View anchor) {
        Context context = anchor.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFF4F4F4);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The background drawable is transparent so the layout's grey shows through; PopupWindow
        // needs a background drawable to close on touches outside it.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            final View item = items.get(i);
            item.setOnClickListener(v -> {
                popup.dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(position, item);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The 1px bottom margin lets the layout's grey background show as a divider line
            // between rows.
            params.bottomMargin = 1;
            // A view can have only one parent, so a row still attached from an earlier show() is
            // detached first; otherwise addView would throw IllegalStateException.
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            content.addView(item, params);
        }
        // The cast on the next line needs ActionSheet.row to return a view that already has
        // LinearLayout params; the 8dp top margin sets the cancel row apart from the rows above
        // it.
        TextView cancel = ActionSheet.row(context, cancelText, 0xFF333333);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = DensityUtils.dp2px(8);
        cancel.setOnClickListener(v -> popup.dismiss());
        content.addView(cancel);
        // Shown against the root view, so the popup sits at the bottom of the window wherever the
        // anchor is.
        popup.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
        return popup;
    }
}
