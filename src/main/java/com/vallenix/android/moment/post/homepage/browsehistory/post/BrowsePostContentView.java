/*
 * Builds the content part of a browse-history post row afresh on every bind. It clears old
 * children, picks a rich-text or a plain view by content type, pads that view and adds it to fill
 * the width. The post click callback is attached to the new child, and the plain child forwards
 * its text taps to that callback too.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.post;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.home.feed.viewholder.PostContentRichView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PostActionMenu;
import com.blankj.utilcode.util.SizeUtils;
import unnamed.ViewUtils;

/**
 * 浏览记录内容部分view
 */
public class BrowsePostContentView extends FbLinearLayout {

    public BrowsePostContentView(Context context) {
        this(context, null);
    }

    public BrowsePostContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrowsePostContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bind(final Post post, final PostActionMenu postActionMenu) {
        // Removing the old children first keeps a recycled row from stacking content from earlier
        // posts.
        removeAllViews();
        View subview = createContentView(post);
        // Only the bottom padding changes, to 15 dp, and the child's other paddings are kept.
        subview.setPadding(subview.getPaddingLeft(), subview.getPaddingTop(),
                subview.getPaddingRight(), SizeUtils.dp2px(15));
        ViewUtils.addMatchWrapContent(this, subview);
        subview.setOnClickListener(v -> {
            // postActionMenu and its postClickCallback are read at tap time and must be non-null
            // then.
            postActionMenu.postClickCallback.apply(post);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final View createContentView(final Post post) {
        // 内容类型 6 使用富文本视图
        if (post.getContentType() == 6) {
            PostContentRichView view = new PostContentRichView(getContext());
            view.setHideFrom(true);
            view.bind(post, null);
            return view;
        } else {
            // Every content type other than 6 falls back to the text-and-thumbnails view.
            BrowsePostContentCommonView view = new BrowsePostContentCommonView(getContext());
            view.bindPost(post);
            return view;
        }
    }
}
