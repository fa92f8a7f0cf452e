/*
 * A container that, on each bind, replaces its single child with a content view chosen by the
 * post's content type and routes clicks on that child. Content type 6 gets a PostContentRichView
 * and any other type a PostContentCommonView; both receive this class's style getter values before
 * their own bind. The getters ask ContentStyleUtils with this view as the provider, and subclasses
 * override them to fix a style.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ContentStyleProvider;
import unnamed.ContentStyleUtils;
import unnamed.PostBindParams;

public class PostContentView extends FbLinearLayout implements ContentStyleProvider {
    public PostContentView(Context context) {
        this(context, null);
    }

    public PostContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isHideContent() {
        return ContentStyleUtils.isHideContent(this);
    }

    public boolean isItemClickEnabled() {
        return true;
    }

    public int getContentColor() {
        return ContentStyleUtils.getContentColor(this);
    }

    public int getContentLineSpacing() {
        return ContentStyleUtils.getContentLineSpacing(this);
    }

    public int getContentSize() {
        return ContentStyleUtils.getContentSize(this);
    }

    public int getMaxContentLines() {
        return ContentStyleUtils.getMaxContentLines(this);
    }

    @Override
    public boolean isHideFrom() {
        return ContentStyleUtils.isHideFrom(this);
    }

    @Override
    public boolean isExpandable() {
        return ContentStyleUtils.isExpandable(this);
    }

    /**
     * removeAllViews keeps one child across rebinds. Every click is reported to
     * SensorsDataAutoTrackHelper. actionHandler runs only when isItemClickEnabled is true at click
     * time, because the check sits inside the listener.
     */
    public void bind(Post post, PostBindParams params) {
        removeAllViews();
        View view = createContentView(post, params);
        addView(view, -1, -2);
        view.setOnClickListener(v -> {
            if (isItemClickEnabled()) {
                params.actionHandler.apply(post);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * isExpandable is passed only to the common view, since the rich view's setStyle has no
     * expandable argument.
     */
    public View createContentView(Post post, PostBindParams params) {
        if (post.getContentType() == 6) {
            PostContentRichView view = new PostContentRichView(getContext());
            view.setStyle(isHideContent(), getContentColor(), getContentLineSpacing(), getContentSize(), getMaxContentLines(), isHideFrom());
            view.bind(post, params);
            return view;
        } else {
            PostContentCommonView view = new PostContentCommonView(getContext());
            view.setStyle(isHideContent(), getContentColor(), getContentLineSpacing(), getContentSize(), getMaxContentLines(), isHideFrom(), isExpandable());
            view.bind(post, params);
            return view;
        }
    }
}
