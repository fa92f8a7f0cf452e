/*
 * Binds the moment_topic_recommend_item layout: a ConstraintLayout root with a background, an
 * add-post image, a title and subtitle, a title used without a subtitle, read and discussion
 * counts, and hot-topic and see-all views. The inflate overloads create the tree and pass it to
 * bind. bind resolves thirteen child IDs in a fixed order and throws on the first one it cannot
 * find. Unlike the other topic bindings, the cast root is named layout rather than
 * constraintLayout, and the cast happens midway through the lookups. All fields are final and set
 * once in the constructor.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

public final class MomentTopicRecommendItemBinding implements unnamed.ViewBinding2 {
    
    /**
     * Same object as layout when built through bind.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView addPost;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView bg;
    
    /**
     * Filled by casting the root in bind, not by an ID lookup, despite sitting among the looked-up
     * views.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView discussNum;
    
    /**
     * Plain View, so only View methods are available on it without a cast.
     */
    @androidx.annotation.NonNull
    public final android.view.View divider;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView hotTopic;
    
    @androidx.annotation.NonNull
    public final android.view.View hotTopicLabel;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView readNum;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView seeAll;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView subTitle;
    
    /**
     * title and titleNoSub are both required, so the layout must contain both even if only one is
     * shown at a time.
     */
    @androidx.annotation.NonNull
    public final android.widget.TextView title;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView titleNoSub;
    
    @androidx.annotation.NonNull
    public final android.widget.ImageView top;
    
    /**
     * Fourteen views in declaration order. Only assigns; bind is the path that checks they exist.
     */
    public MomentTopicRecommendItemBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull android.widget.ImageView addPost, @androidx.annotation.NonNull android.widget.ImageView bg, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout layout, @androidx.annotation.NonNull android.widget.TextView discussNum, @androidx.annotation.NonNull android.view.View divider, @androidx.annotation.NonNull android.widget.TextView hotTopic, @androidx.annotation.NonNull android.view.View hotTopicLabel, @androidx.annotation.NonNull android.widget.TextView readNum, @androidx.annotation.NonNull android.widget.TextView seeAll, @androidx.annotation.NonNull android.widget.TextView subTitle, @androidx.annotation.NonNull android.widget.TextView title, @androidx.annotation.NonNull android.widget.TextView titleNoSub, @androidx.annotation.NonNull android.widget.ImageView top) {
        this.root = root;
        this.addPost = addPost;
        this.bg = bg;
        this.layout = layout;
        this.discussNum = discussNum;
        this.divider = divider;
        this.hotTopic = hotTopic;
        this.hotTopicLabel = hotTopicLabel;
        this.readNum = readNum;
        this.seeAll = seeAll;
        this.subTitle = subTitle;
        this.title = title;
        this.titleNoSub = titleNoSub;
        this.top = top;
    }
    
    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicRecommendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Equals inflate(inflater, null, false): not attached, and no parent layout params for the
        // root.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicRecommendItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the new root, not parent, reaches bind. A non-null parent
        // still supplies layout params.
        View view = inflater.inflate(R.layout.moment_topic_recommend_item, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true and calls parent directly, which must then be
            // non-null.
            parent.addView(view);
        }
        return MomentTopicRecommendItemBinding.bind(view);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicRecommendItemBinding bind(@androidx.annotation.NonNull View view) {
        // Lookup order decides which failure is reported: add_post, bg, then the root cast, then
        // discuss_num through top.
        int id = R.id.add_post;
        android.widget.ImageView addPost = view.findViewById(id);
        if (addPost == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.bg;
        android.widget.ImageView bg = view.findViewById(id);
        if (bg == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // The cast comes after two lookups. A root that is not a ConstraintLayout but has add_post
        // and bg fails here with ClassCastException; if add_post is missing, the
        // NullPointerException comes first.
        androidx.constraintlayout.widget.ConstraintLayout layout = (androidx.constraintlayout.widget.ConstraintLayout) view;
        
        // Each ID goes into id before the lookup, so the message names the ID that failed, such as
        // discuss_num's full resource name.
        id = R.id.discuss_num;
        android.widget.TextView discussNum = view.findViewById(id);
        if (discussNum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.divider;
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
        
        id = R.id.read_num;
        android.widget.TextView readNum = view.findViewById(id);
        if (readNum == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.see_all;
        android.widget.TextView seeAll = view.findViewById(id);
        if (seeAll == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.sub_title;
        android.widget.TextView subTitle = view.findViewById(id);
        if (subTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.title;
        android.widget.TextView title = view.findViewById(id);
        if (title == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        id = R.id.title_no_sub;
        android.widget.TextView titleNoSub = view.findViewById(id);
        if (titleNoSub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // Last check; once it passes, every argument for the constructor is non-null.
        id = R.id.top;
        android.widget.ImageView top = view.findViewById(id);
        if (top == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // view is passed again as root after layout was cast from it, so root and layout are the
        // same instance.
        return new MomentTopicRecommendItemBinding((ConstraintLayout) view, addPost, bg, layout, discussNum, divider, hotTopic, hotTopicLabel, readNum, seeAll, subTitle, title, titleNoSub, top);
    }
}
