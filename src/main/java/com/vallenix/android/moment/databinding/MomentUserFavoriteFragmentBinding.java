/*
 * Binds the moment_user_favorite_fragment layout: a LinearLayout root with a RadioGroup and two
 * RadioButtons. inflate builds the tree and calls bind. bind resolves the switcher and both
 * buttons by ID from the root, throws on the first missing one and casts the root last.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.moment.R;

public final class MomentUserFavoriteFragmentBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    /**
     * Found separately from the two buttons, which bind does not look up through it.
     */
    @androidx.annotation.NonNull
    public final android.widget.RadioGroup switcher;
    
    @androidx.annotation.NonNull
    public final android.widget.RadioButton switcherFavorite;
    
    @androidx.annotation.NonNull
    public final android.widget.RadioButton switcherLike;
    
    /**
     * Only assigns; nothing checks that the buttons are children of switcher.
     */
    public MomentUserFavoriteFragmentBinding(@androidx.annotation.NonNull android.widget.LinearLayout root, @androidx.annotation.NonNull android.widget.RadioGroup switcher, @androidx.annotation.NonNull android.widget.RadioButton switcherFavorite, @androidx.annotation.NonNull android.widget.RadioButton switcherLike) {
        this.root = root;
        this.switcher = switcher;
        this.switcherFavorite = switcherFavorite;
        this.switcherLike = switcherLike;
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static MomentUserFavoriteFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), with nothing attached and no parent layout
        // params.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static MomentUserFavoriteFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the new root is returned and bound; attaching happens below, by
        // hand.
        View view = inflater.inflate(R.layout.moment_user_favorite_fragment, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; parent must then be non-null.
            parent.addView(view);
        }
        return MomentUserFavoriteFragmentBinding.bind(view);
    }
    
    @androidx.annotation.NonNull
    public static MomentUserFavoriteFragmentBinding bind(@androidx.annotation.NonNull View view) {
        // All three lookups search from the root, so bind finds the buttons wherever they sit in
        // the tree; it does not check that they are inside switcher.
        int id = R.id.switcher;
        android.widget.RadioGroup switcher = view.findViewById(id);
        if (switcher == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // If switcher_favorite is missing, switcher has already been found and the exception names
        // switcher_favorite.
        id = R.id.switcher_favorite;
        android.widget.RadioButton switcherFavorite = view.findViewById(id);
        if (switcherFavorite == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.switcher_like;
        android.widget.RadioButton switcherLike = view.findViewById(id);
        if (switcherLike == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // The root cast throws ClassCastException unless it is a LinearLayout, and it runs only
        // after all three lookups succeed.
        return new MomentUserFavoriteFragmentBinding((LinearLayout) view, switcher, switcherFavorite, switcherLike);
    }
}
