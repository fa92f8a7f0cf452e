/*
 * Shows a bottom popup of choices set up through chained setters, each returning this. The setters
 * only store the title, items, cancel text and listeners, and nothing is drawn until show builds a
 * full-width focusable PopupWindow. The popup holds an optional title row, one row per item and a
 * cancel row below a gap. Any row click closes the popup before its listener runs.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of choices that slides up from the bottom of the window, with a cancel row below them.
 * Picking a row or cancel closes it.
 */
public class ActionSheet {

    public interface OnItemClickListener {
        void onItemClick(int index, String item);
    }

    /**
     * Display order; an item's position here is the index that onItemClick reports.
     */
    public final List<String> items = new ArrayList<>();
    public String title;
    public String cancelText = "取消";
    public OnItemClickListener itemListener;
    public View.OnClickListener cancelListener;

    public ActionSheet addItem(String item) {
        items.add(item);
        return this;
    }

    /** Adds the item at the given index of the list. */
    public ActionSheet addItem(String item, int index) {
        // Index must be within 0..size or List.add throws; later items shift, so inserting A at 0
        // into [B, C] reports C as index 2.
        items.add(index, item);
        return this;
    }

    public ActionSheet setTitle(String title) {
        this.title = title;
        return this;
    }

    public ActionSheet setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ActionSheet setCancelItem(String cancelText) {
        return setCancelText(cancelText);
    }

    public ActionSheet setOnItemClickListener(OnItemClickListener listener) {
        this.itemListener = listener;
        return this;
    }

    public ActionSheet setItemListener(OnItemClickListener listener) {
        return setOnItemClickListener(listener);
    }

    public ActionSheet setOnItemClick(OnItemClickListener listener) {
        return setOnItemClickListener(listener);
    }

    public ActionSheet setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ActionSheet setCancelListener(View.OnClickListener listener) {
        return setOnCancelClickListener(listener);
    }

    /** Shows the sheet at the bottom of the window that holds the anchor. */
    public PopupWindow show(View anchor) {
        Context context = anchor.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFF4F4F4);
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A null or empty title adds no title row, so the first item sits at the top.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(context, title, 0xFF999999);
            content.addView(titleView);
        }
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            TextView row = row(context, items.get(i), 0xFF333333);
            // Dismissing first means a listener that opens another popup does so with this one
            // closed; the text is read from the list at click time.
            row.setOnClickListener(v -> {
                popup.dismiss();
                if (itemListener != null) {
                    itemListener.onItemClick(index, items.get(index));
                }
            });
            content.addView(row);
        }
        TextView cancel = row(context, cancelText, 0xFF333333);
        ((LinearLayout.LayoutParams) cancel.getLayoutParams()).topMargin = DensityUtils.dp2px(8);
        cancel.setOnClickListener(v -> {
            popup.dismiss();
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        });
        content.addView(cancel);
        // Placed against the anchor's root view, so the sheet sits at the bottom of the whole
        // window, not next to the anchor.
        popup.showAtLocation(anchor.getRootView(), Gravity.BOTTOM, 0, 0);
        return popup;
    }

    public static TextView row(Context context, String text, int textColor) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(textColor);
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(50));
        // The 1px gap under each white row lets the content's grey background show as a divider
        // line.
        params.bottomMargin = 1;
        view.setLayoutParams(params);
        return view;
    }
}
