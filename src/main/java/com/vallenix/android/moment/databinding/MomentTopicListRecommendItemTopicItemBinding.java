/*
 * Binds the moment_topic_list_recommend_item_topic_item layout: a ConstraintLayout root holding a
 * discussion-count text, a cover image and a topic name. inflate builds the tree without letting
 * the inflater attach it, optionally adds it to the parent, and then calls bind. bind resolves the
 * three children in a fixed order and throws on the first missing one, so the constructor only
 * ever receives non-null views. root and constraintLayout end up as the same object.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

public final class MomentTopicListRecommendItemTopicItemBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    /**
     * Filled by casting the root in bind, not by an ID lookup.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView numberOfDiscussions;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView topicCover;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView topicName;
    
    /**
     * Stores the arguments without validation; bind is the path that checks them.
     */
    public MomentTopicListRecommendItemTopicItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout, @androidx.annotation.NonNull android.widget.TextView numberOfDiscussions, @androidx.annotation.NonNull android.widget.ImageView topicCover, @androidx.annotation.NonNull android.widget.TextView topicName) {
        this.root = root;
        this.constraintLayout = constraintLayout;
        this.numberOfDiscussions = numberOfDiscussions;
        this.topicCover = topicCover;
        this.topicName = topicName;
    }
    
    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicListRecommendItemTopicItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicListRecommendItemTopicItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the new view. Passing true would return
        // parent and break the cast in bind.
        View view = inflater.inflate(R.layout.moment_topic_list_recommend_item_topic_item, parent, false);
        // Uses parent directly here, so attachToParent true with a null parent cannot work.
        if (attachToParent) {
            parent.addView(view);
        }
        return MomentTopicListRecommendItemTopicItemBinding.bind(view);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicListRecommendItemTopicItemBinding bind(@androidx.annotation.NonNull View view) {
        // Throws ClassCastException unless the view passed in is a ConstraintLayout.
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) view;
        
        // The search covers view and all its descendants. If, say, topicCover is missing,
        // numberOfDiscussions resolves first and the exception names topicCover.
        int id = R.id.numberOfDiscussions;
        android.widget.TextView numberOfDiscussions = view.findViewById(id);
        if (numberOfDiscussions == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.topicCover;
        android.widget.ImageView topicCover = view.findViewById(id);
        if (topicCover == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.topicName;
        android.widget.TextView topicName = view.findViewById(id);
        if (topicName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // The root appears twice in the argument list, once as root and once as constraintLayout.
        return new MomentTopicListRecommendItemTopicItemBinding((ConstraintLayout) view, constraintLayout, numberOfDiscussions, topicCover, topicName);
    }
}
