/*
 * Fixes the content style for a single post view: 8dp line spacing, 17sp text, no line limit, a
 * hidden from line and no item-click action, while text color still comes from ContentStyleUtils.
 * Binding and child creation are inherited from PostContentView, which passes these getter values
 * to the child it builds.
 */
package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.business.moment.bean.Post;

import unnamed.ContentStyleUtils;
import unnamed.PostBindParams;

public class PostContentForDetailView extends PostContentView {
    public PostContentForDetailView(Context context) {
        super(context);
    }

    public PostContentForDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PostContentForDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isItemClickEnabled() {
        return false;
    }

    @Override
    public int getContentColor() {
        return ContentStyleUtils.getContentColor(this);
    }

    @Override
    public int getContentLineSpacing() {
        return 8;
    }

    @Override
    public int getContentSize() {
        return 17;
    }

    @Override
    public boolean isHideFrom() {
        return true;
    }

    @Override
    public int getMaxContentLines() {
        // MAX_VALUE is positive, so applyMaxLines uses it as the limit for every show type except
        // 1.
        return Integer.MAX_VALUE;
    }

    @Override
    public void bind(Post post, PostBindParams params) {
        super.bind(post, params);
        // Clears the click listener on this container after binding. The child's listener set by
        // super.bind still tracks clicks, but isItemClickEnabled returning false stops
        // actionHandler from running.
        setOnClickListener(null);
    }
}
