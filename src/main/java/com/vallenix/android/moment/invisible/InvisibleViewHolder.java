/*
 * RecyclerView row for a hidden item. It shows a delete notice whose wording depends on the item's
 * type and, if a callback exists, a feedback button that passes the item to that callback.
 * ButterKnife fills the row's fields when the holder is built. bindData then sets the text, the
 * feedback button and the divider for each bound item.
 */
package com.vallenix.android.moment.invisible;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.InvisibleListener;

public class InvisibleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.feedback)
    public View feedback;
    @BindView(R.id.divider)
    public View divider;

    public InvisibleViewHolder(ViewGroup parent) {
        // Inflated without attaching, because RecyclerView adds the row to its parent itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_invisible_item_view, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindData(final Invisible invisible, InvisibleListener invisibleListener, boolean isLast) {
        // With a null item the method returns early, so a recycled row keeps the previous item's
        // text and listener.
        if (invisible == null) {
            return;
        }

        // Type 1 uses the article label and type 3 the post label; every other type keeps this
        // general content label.
        String typeStr = itemView.getContext().getString(R.string.moment_content);
        switch (invisible.type) {
            case 1:
                typeStr = itemView.getContext().getString(R.string.moment_article);
                break;
            case 3:
                typeStr = itemView.getContext().getString(R.string.moment_post);
                break;
            default:
                break;
        }

        // The type label is inserted into the delete template, so the title reads as the template
        // with that label filled in.
        String deleteTitle = String.format(itemView.getContext().getString(R.string.moment_default_delete), typeStr);
        title.setText(deleteTitle);
        // invisibleListener itself is dereferenced here, so it must not be null. Only its callback
        // may be missing, and in that case the feedback button is hidden.
        if (invisibleListener.callback != null) {
            feedback.setVisibility(View.VISIBLE);
            feedback.setOnClickListener(v -> {
                invisibleListener.callback.accept(invisible);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            feedback.setVisibility(View.GONE);
        }
        // The divider is shown only on the row marked as last.
        divider.setVisibility(isLast ? View.VISIBLE : View.GONE);
    }
}
