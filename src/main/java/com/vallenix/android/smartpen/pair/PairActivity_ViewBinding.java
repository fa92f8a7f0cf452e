/*
 * Connects PairActivity's view fields to the views in a layout root and clears them again. The
 * constructor looks each id up with Butter Knife's required finders, which throw if a view is
 * missing or has the wrong type, naming the field in the message. unbind nulls every field so the
 * activity stops holding its views.
 */
package com.vallenix.android.smartpen.pair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smartpen.R;

public class PairActivity_ViewBinding implements Unbinder {
    public PairActivity target;

    @UiThread
    public PairActivity_ViewBinding(PairActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tipTitleView = Utils.findRequiredViewAsType(source, R.id.pair_title, "field 'tipTitleView'", TextView.class);
        target.tipDescView = Utils.findRequiredViewAsType(source, R.id.pair_tip, "field 'tipDescView'", TextView.class);
        target.pairIconView = Utils.findRequiredViewAsType(source, R.id.pair_icon, "field 'pairIconView'", ImageView.class);
        // Kept as a plain View, so no cast is needed.
        target.pairSearchView = Utils.findRequiredView(source, R.id.pair_search, "field 'pairSearchView'");
        target.pairProgressView = Utils.findRequiredViewAsType(source, R.id.pair_search_progress, "field 'pairProgressView'", ImageView.class);
        target.pairTextView = Utils.findRequiredViewAsType(source, R.id.pair_search_text, "field 'pairTextView'", TextView.class);

    }

    @Override
    public void unbind() {
        PairActivity target = this.target;
        // The target is cleared on the first unbind, so a second call finds null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleBar = null;
        target.tipTitleView = null;
        target.tipDescView = null;
        target.pairIconView = null;
        target.pairSearchView = null;
        target.pairProgressView = null;
        target.pairTextView = null;
    }



}
