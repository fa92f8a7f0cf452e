/*
 * Wraps the moment_article_item_content_view layout, whose root element is itself the content
 * LinearLayout, so no child lookups are needed. bind casts the given view and stores it as both
 * rootView and contentView. The inflate overloads end in bind just as in the other bindings here.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentArticleItemContentViewBinding implements ViewBinding2 {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout contentView;

    public MomentArticleItemContentViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentArticleItemContentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return MomentArticleItemContentViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleItemContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_article_item_content_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MomentArticleItemContentViewBinding.bind(root);
    }

    @NonNull
    public static MomentArticleItemContentViewBinding bind(@NonNull View rootView) {
        // Without this check a null root would pass the cast silently and yield a binding with
        // null fields. Instead it throws here with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        LinearLayout linearLayout = (LinearLayout) rootView;
        // The same object is passed twice, so contentView and rootView refer to one LinearLayout
        // and changes through either field affect that same view.
        return new MomentArticleItemContentViewBinding(linearLayout, linearLayout);
    }
}
