/*
 * Binds the moment_topic_select_activity layout: a LinearLayout root with a FrameLayout container
 * and a SearchBar. inflate creates the tree, optionally adds it to a parent and calls bind. bind
 * finds the two children by ID, throws on the first missing one and casts the root only at the
 * end.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.moment.R;

public final class MomentTopicSelectActivityBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    /**
     * A FrameLayout found by ID; bind only looks it up and adds nothing to it.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    
    @androidx.annotation.NonNull
    public final com.vallenix.android.app.ui.titlebar.SearchBar searchBar;
    
    /**
     * Plain assignment; bind guarantees non-null arguments only for bindings it creates.
     */
    public MomentTopicSelectActivityBinding(@androidx.annotation.NonNull android.widget.LinearLayout root, @androidx.annotation.NonNull android.widget.FrameLayout container, @androidx.annotation.NonNull com.vallenix.android.app.ui.titlebar.SearchBar searchBar) {
        this.root = root;
        this.container = container;
        this.searchBar = searchBar;
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicSelectActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Passes a null parent and no attaching, so no parent layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicSelectActivityBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so it returns the new root that bind expects.
        View view = inflater.inflate(R.layout.moment_topic_select_activity, parent, false);
        // This path needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        return MomentTopicSelectActivityBinding.bind(view);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicSelectActivityBinding bind(@androidx.annotation.NonNull View view) {
        // Lookups run container, then search_bar. If container is missing, the exception names it
        // before search_bar is tried.
        int id = R.id.container;
        android.widget.FrameLayout container = view.findViewById(id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.search_bar;
        com.vallenix.android.app.ui.titlebar.SearchBar searchBar = view.findViewById(id);
        if (searchBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // ClassCastException here if the root is not a LinearLayout; it happens only after both
        // children are found.
        return new MomentTopicSelectActivityBinding((LinearLayout) view, container, searchBar);
    }
}
