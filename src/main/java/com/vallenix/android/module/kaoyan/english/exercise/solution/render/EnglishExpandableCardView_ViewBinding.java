/*
 * Generated ButterKnife binder for the card view: the constructor looks up each required child in
 * source, casts it onto the target's fields and attaches a debounced header click listener that
 * calls toggle. unbind clears the fields and the listener, and can run only once.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution.render;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EnglishExpandableCardView_ViewBinding implements Unbinder {
    public EnglishExpandableCardView target;
    public View titleContainerView;

    @UiThread
    public EnglishExpandableCardView_ViewBinding(EnglishExpandableCardView target, View source) {
        this.target = target;
        // A missing view makes findRequiredView throw, with the description naming the field and
        // method that needed it.
        View view = Utils.findRequiredView(source, R.id.title_container, "field 'titleContainer' and method 'toggle'");
        target.titleContainer = Utils.castView(view, R.id.title_container, "field 'titleContainer'", ViewGroup.class);
        // Kept so unbind can still remove the click listener after the target's field is cleared.
        titleContainerView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
        // double tap toggles once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toggle();
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.titleCustomContainer = Utils.findRequiredViewAsType(source, R.id.expandable_cardview_title_custom, "field 'titleCustomContainer'", LinearLayout.class);
        target.arrowView = Utils.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowView'", ImageView.class);
        target.collapseView = Utils.findRequiredViewAsType(source, R.id.collapse_view, "field 'collapseView'", TextView.class);
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        EnglishExpandableCardView target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleContainer = null;
        target.titleView = null;
        target.titleCustomContainer = null;
        target.arrowView = null;
        target.collapseView = null;
        target.contentContainer = null;
        titleContainerView.setOnClickListener(null);
        titleContainerView = null;
    }

}
