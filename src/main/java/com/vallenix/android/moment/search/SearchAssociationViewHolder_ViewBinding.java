/*
 * Looks up the row's three views by id for SearchAssociationViewHolder and fails if any of them is
 * missing or of the wrong type. unbind does nothing, so the holder keeps its view references.
 */
package com.vallenix.android.moment.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.moment.R;

public class SearchAssociationViewHolder_ViewBinding implements Unbinder {
    @UiThread
    public SearchAssociationViewHolder_ViewBinding(SearchAssociationViewHolder target, View source) {
        target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
