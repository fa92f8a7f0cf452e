/*
 * Connects the replier card's views to RecommendRepliersViewHolder. ButterKnife.bind finds this
 * class by the target's name with a _ViewBinding suffix. The constructor looks up selectableGroup
 * by id and casts it to SelectableGroup. It then gives both the all_replier and all_replier_arrow
 * views a listener that calls toAllReplier. It keeps those two views in fields.
 */
package com.vallenix.android.moment.question.replier.recommend;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.selectable.SelectableGroup;

import unnamed.ViewBinder;
import unnamed.BindingClickListener;

public class RecommendRepliersViewHolder_ViewBinding implements Unbinder {
    public View allReplier;
    public View allReplierArrow;

    @UiThread
    public RecommendRepliersViewHolder_ViewBinding(final RecommendRepliersViewHolder target, View source) {
        // The quoted string names the member for the lookup helper's messages, and the class
        // argument sets the type of the cast.
        target.selectableGroup = ViewBinder.findRequiredViewAsType(source, R.id.selectable_group, "field 'selectableGroup'", SelectableGroup.class);
        View view;
        view = ViewBinder.findRequiredView(source, R.id.all_replier, "method 'toAllReplier'");
        allReplier = view;
        view.setOnClickListener(new BindingClickListener() {
        
            @Override
            public void onViewClick(View v) {
                target.toAllReplier();
            }
        });
        // The second click target gets its own listener, with the same action as the first.
        view = ViewBinder.findRequiredView(source, R.id.all_replier_arrow, "method 'toAllReplier'");
        allReplierArrow = view;
        view.setOnClickListener(new BindingClickListener() {
        
            @Override
            public void onViewClick(View v) {
                target.toAllReplier();
            }
        });
    }

    @Override
    public void unbind() {

    }
}
