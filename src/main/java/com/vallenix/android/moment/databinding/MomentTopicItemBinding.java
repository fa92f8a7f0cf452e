/*
 * Holds typed references to the views of the moment_topic_item layout, so callers do not have to
 * look each view up again. Both inflate overloads build the layout and pass the new view to bind.
 * bind looks up each child by ID, stops at the first one that is missing and hands everything to
 * the constructor. The root is stored twice, as root and as constraintLayout, so both fields point
 * at one ConstraintLayout. Every field is final, so one binding describes one inflated view tree
 * for its whole life.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

public final class MomentTopicItemBinding implements unnamed.ViewBinding2 {
    
    /**
     * Returned by getRoot; bind stores the same object here and in constraintLayout.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    /**
     * Not found by ID: bind fills it by casting the root view itself.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    
    @androidx.annotation.NonNull
    public final com.joooonho.SelectableRoundedImageView cover;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView desc;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView newTag;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView rank;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitle;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView top;
    
    /**
     * Only assigns; nothing here checks that the views belong to one tree, so a caller other than
     * bind must pass matching views.
     */
    public MomentTopicItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout, @androidx.annotation.NonNull com.joooonho.SelectableRoundedImageView cover, @androidx.annotation.NonNull android.widget.TextView desc, @androidx.annotation.NonNull android.widget.ImageView newTag, @androidx.annotation.NonNull android.widget.TextView rank, @androidx.annotation.NonNull android.widget.TextView subtitle, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull android.widget.ImageView top) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.cover = cover;
        this.desc = desc;
        this.newTag = newTag;
        this.rank = rank;
        this.subtitle = subtitle;
        this.title = title;
        this.top = top;
    }
    
    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // With no parent, the inflater has no parent to turn the root's layout_ XML attributes
        // into layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, because with true the inflater would return the
        // parent, and bind would then cast and search the parent instead of the new view. A
        // non-null parent still supplies the root's layout params.
        View view = inflater.inflate(R.layout.moment_topic_item, parent, false);
        // This branch calls parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return MomentTopicItemBinding.bind(view);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicItemBinding bind(@androidx.annotation.NonNull View view) {
        // The cast throws ClassCastException unless the view passed in is a ConstraintLayout, so
        // bind takes only this layout's root.
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;
        
        // id is reused for each lookup so the message names the ID that failed. findViewById
        // searches view and its descendants; if new_tag were absent, cover and desc would resolve
        // and the exception would carry new_tag's full resource name.
        int id = R.id.cover;
        com.joooonho.SelectableRoundedImageView cover = view.findViewById(id);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.desc;
        android.widget.TextView desc = view.findViewById(id);
        if (desc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.new_tag;
        android.widget.ImageView newTag = view.findViewById(id);
        if (newTag == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.rank;
        android.widget.TextView rank = view.findViewById(id);
        if (rank == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.subtitle;
        android.widget.TextView subtitle = view.findViewById(id);
        if (subtitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.title;
        android.widget.TextView title = view.findViewById(id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.top;
        android.widget.ImageView top = view.findViewById(id);
        if (top == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // view is passed for both root and constraintLayout, so both fields refer to the same
        // root.
        return new MomentTopicItemBinding((ConstraintLayout) view, constraintLayout, cover, desc, newTag, rank, subtitle, title, top);
    }
}
