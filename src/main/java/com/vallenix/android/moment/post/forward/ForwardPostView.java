/*
 * Shows the original post inside a forward. setPost shows a "removed" placeholder when the post is
 * null. Otherwise it replaces the container's child with a view built for the post. Content type 6
 * gets a rich content view with its source hidden, and every other type gets a
 * ForwardPostCommonView. Tapping the built view hands the post to the caller's action handler.
 */
package com.vallenix.android.moment.post.forward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostContentRichView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PostBindParams;

public class ForwardPostView extends FbLinearLayout {

    @BindView(R.id.content_container)
    public LinearLayout contentContainer;
    @BindView(R.id.origin_post_removed)
    public View originPostRemovedView;

    public ForwardPostView(Context context) {
        this(context, null);
    }

    public ForwardPostView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ForwardPostView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so the bind call fills this view's
     * annotated fields. Both fields stay null until this has run, so setPost must come after
     * inflation.
     */
    @Override
    public void onInflate(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.onInflate(context, inflater, attrs);
        View contentView = inflater.inflate(R.layout.moment_forward_origin_post_view, this, true);
        ButterKnife.bind(contentView);
    }

    public void setPost(Post post, PostBindParams postActions) {
        if (post == null) {
            contentContainer.setVisibility(View.GONE);
            originPostRemovedView.setVisibility(View.VISIBLE);
        } else {
            contentContainer.setVisibility(View.VISIBLE);
            originPostRemovedView.setVisibility(View.GONE);
            // The container is cleared first, so it holds at most one content view when setPost is
            // called again for another post.
            contentContainer.removeAllViews();
            View view = createContentView(post, postActions);
            // -1 and -2 are the MATCH_PARENT width and WRAP_CONTENT height constants.
            contentContainer.addView(view, -1, -2);
            view.setOnClickListener(v -> {
                // postActions is read on every tap, so a non-null post needs a non-null
                // postActions with a handler.
                postActions.actionHandler.apply(post);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    public View createContentView(Post post, PostBindParams postActions) {
        View view;
        // The choice rests only on the content type. Type 6 is rendered by the feed's rich view,
        // and anything else by the common forward view.
        if (post.getContentType() == 6) {
            PostContentRichView contentView = new PostContentRichView(getContext());
            contentView.setHideFrom(true);
            contentView.bind(post, postActions);
            view = contentView;
        } else {
            ForwardPostCommonView contentView = new ForwardPostCommonView(getContext());
            contentView.bindPost(post, postActions);
            view = contentView;
        }
        return view;
    }
}
