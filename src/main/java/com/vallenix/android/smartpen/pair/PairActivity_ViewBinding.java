package com.vallenix.android.smartpen.pair;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.smartpen.R;

import unnamed.g30;

/**
 * Binds the pairing screen's views by id into the target's fields; each lookup names the field it
 * fills.
 */
public class PairActivity_ViewBinding implements Unbinder {
    public PairActivity target;

    @UiThread
    public PairActivity_ViewBinding(PairActivity target, View source) {
        this.target = target;

        target.titleBar = g30.d(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.tipTitleView = g30.d(source, R.id.pair_title, "field 'tipTitleView'", TextView.class);
        target.tipDescView = g30.d(source, R.id.pair_tip, "field 'tipDescView'", TextView.class);
        target.pairIconView = g30.d(source, R.id.pair_icon, "field 'pairIconView'", ImageView.class);
        // The search area is used only as a plain View, so no type is checked.
        target.pairSearchView = g30.c(source, R.id.pair_search, "field 'pairSearchView'");
        target.pairProgressView = g30.d(source, R.id.pair_search_progress, "field 'pairProgressView'", ImageView.class);
        target.pairTextView = g30.d(source, R.id.pair_search_text, "field 'pairTextView'", TextView.class);

    }

    @Override
    public void unbind() {
        PairActivity target = this.target;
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
