/*
 * Builds and styles the round buttons of a link-up question, one per element, with the left-column
 * elements first and the right-column ones after. createView makes a button with fixed padding,
 * text and idle border and adds it to the parent. bindView later recolours it from the shared
 * BorderStyle for a given position, state and type.
 */
package unnamed;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.question.data.accessory.LinkUpAccessory;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.linkup.LinkUpView;
import com.vallenix.android.ui.RoundCornerButton;

public class LinkUpButtonAdapter implements LinkUpView.ViewAdapter {
    public final LinkUpAccessory accessory;
    public final BorderStyle style;

    public LinkUpButtonAdapter(LinkUpAccessory accessory, BorderStyle style) {
        this.accessory = accessory;
        this.style = style;
    }

    @Override
    public View createView(ViewGroup parent, int position) {
        int leftSize = accessory.getLeftElements().size();
        // Positions run across both columns: with 3 left elements, position 2 is the last left one
        // and position 4 is right element 1. Elements are cast to String.
        String text = (String) (position < leftSize
                ? accessory.getLeftElements().get(position) : accessory.getRightElements().get(position - leftSize));

        RoundCornerButton button = new RoundCornerButton(parent.getContext());
        // Padding is 12dp left and right and 11dp top and bottom, and the text is capped at three
        // lines with an ellipsis at the end.
        button.setPadding(DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(11), DisplayUtils.dpToPx(12), DisplayUtils.dpToPx(11));
        button.setText(text);
        button.setMaxLines(3);
        button.setEllipsize(TextUtils.TruncateAt.END);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(13);

        Resources resources = parent.getResources();
        button.setStrokeWidth(DisplayUtils.dpToPx(0.5f));
        button.setStrokeColor(resources.getColor(R.color.ubb_fput_idle_border));
        button.setCornerRadius(DisplayUtils.dpToPx(20));
        button.setTextColor(resources.getColor(R.color.fb_black));
        // The button is attached to the parent here as well as being returned.
        parent.addView(button);
        return button;
    }

    @Override
    public void bindView(View view, int position, int state, int type) {
        RoundCornerButton button = (RoundCornerButton) view;
        // updateStyle must run first because the getters below read what it just computed; the one
        // BorderStyle instance serves every button.
        style.updateStyle(button.getResources(), position, state, type);
        button.setStrokeColor(style.getStrokeColor());
        button.setStrokeWidth(style.getStrokeWidth());
        button.setFillColor(style.getFillColor());
        button.setTextColor(style.getTextColor());
    }
}
