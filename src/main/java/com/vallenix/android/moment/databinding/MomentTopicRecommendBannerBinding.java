/*
 * Binds the moment_topic_recommend_banner layout, whose LinearLayout root holds a
 * VerticalMarqueeTextView. inflate creates the tree and passes it to bind. bind finds the single
 * topics child, throws if it is absent and casts the root only when building the binding.
 */
package com.vallenix.android.moment.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.moment.R;

public final class MomentTopicRecommendBannerBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout root;
    
    @androidx.annotation.NonNull
    public final com.vallenix.android.ui.VerticalMarqueeTextView topics;
    
    public MomentTopicRecommendBannerBinding(@androidx.annotation.NonNull android.widget.LinearLayout root, @androidx.annotation.NonNull com.vallenix.android.ui.VerticalMarqueeTextView topics) {
        this.root = root;
        this.topics = topics;
    }
    
    @androidx.annotation.NonNull
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicRecommendBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Uses no parent and no attaching, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicRecommendBannerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the banner root; attaching is done by hand below and
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.moment_topic_recommend_banner, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return MomentTopicRecommendBannerBinding.bind(view);
    }
    
    @androidx.annotation.NonNull
    public static MomentTopicRecommendBannerBinding bind(@androidx.annotation.NonNull View view) {
        // Looked up before the root is cast, so a missing topics view is reported even when the
        // root is of another type.
        int id = R.id.topics;
        com.vallenix.android.ui.VerticalMarqueeTextView topics = view.findViewById(id);
        if (topics == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        
        // The cast here throws ClassCastException unless the root is a LinearLayout.
        return new MomentTopicRecommendBannerBinding((LinearLayout) view, topics);
    }
}
