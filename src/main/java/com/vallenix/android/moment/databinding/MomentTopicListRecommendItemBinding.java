/*
 * Wraps the moment_topic_list_recommend_item layout: a root ConstraintLayout with a divider, a
 * hot-topic heading and label, a see-all text and a RecyclerView for topics. inflate creates the
 * view tree and bind resolves each child by ID. Any missing child throws before a binding is
 * built, so a returned binding has every field filled. As in the other bindings, the root appears
 * as both root and constraintLayout.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

public final class MomentTopicListRecommendItemBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    
    /**
     * Typed as plain View, so only View methods are available here without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View divider;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView hotTopic;
    
    /**
     * Also a plain View; bind does not require any subclass for it.
     */
    @androidx.annotation.NonNull
    public final android.view.View hotTopicLabel;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView seeAll;
    
    /**
     * bind only finds this RecyclerView; it does not set an adapter or layout manager.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView topicList;
    
    /**
     * The two ConstraintLayout arguments come from the same root view when built through bind.
     */
    public MomentTopicListRecommendItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.widget.TextView hotTopic, @androidx.annotation.NonNull android.view.View hotTopicLabel, @androidx.annotation.NonNull android.widget.TextView seeAll, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView topicList) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.divider = divider;
        this.hotTopic = hotTopic;
        this.hotTopicLabel = hotTopicLabel;
        this.seeAll = seeAll;
        this.topicList = topicList;
    }
    
    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicListRecommendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): nothing is attached and no parent supplies
        // layout params.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicListRecommendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root, which bind needs; attaching
        // is done by hand below.
        View view = inflater.inflate(R.layout.moment_topic_list_recommend_item, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and it dereferences parent, which must
            // then be non-null.
            parent.addView(view);
        }
        return MomentTopicListRecommendItemBinding.bind(view);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicListRecommendItemBinding bind(@androidx.annotation.NonNull View view) {
        // A root that is not a ConstraintLayout fails here with ClassCastException before any ID
        // is checked.
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;
        
        // Lookups run in the order divider, hotTopic, hotTopicLabel, seeAll, topicList, and the
        // first null throws with that ID's resource name.
        int id = R.id.divider;
        View divider = view.findViewById(id);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.hotTopic;
        android.widget.TextView hotTopic = view.findViewById(id);
        if (hotTopic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.hotTopicLabel;
        View hotTopicLabel = view.findViewById(id);
        if (hotTopicLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.seeAll;
        android.widget.TextView seeAll = view.findViewById(id);
        if (seeAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.topicList;
        // The result is assigned to a RecyclerView variable, so a view with this ID of another
        // type fails with ClassCastException rather than the null check.
        androidx.recyclerview.widget.RecyclerView topicList = view.findViewById(id);
        if (topicList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        return new MomentTopicListRecommendItemBinding((ConstraintLayout) view, constraintLayout, divider, hotTopic, hotTopicLabel, seeAll, topicList);
    }
}
