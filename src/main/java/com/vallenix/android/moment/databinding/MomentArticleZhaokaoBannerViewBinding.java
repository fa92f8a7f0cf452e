/*
 * Binds the moment_article_zhaokao_banner_view layout, whose root element is itself a
 * SelectableRoundedImageView. bind casts the given view and stores it as both rootView and
 * bannerImage, so both fields refer to one image view and no ID lookup takes place.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentArticleZhaokaoBannerViewBinding implements ViewBinding2 {
    @NonNull
    public final SelectableRoundedImageView rootView;
    @NonNull
    public final SelectableRoundedImageView bannerImage;

    public MomentArticleZhaokaoBannerViewBinding(@NonNull SelectableRoundedImageView rootView, @NonNull SelectableRoundedImageView bannerImage) {
        this.rootView = rootView;
        this.bannerImage = bannerImage;
    }

    @Override
    @NonNull
    public SelectableRoundedImageView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static MomentArticleZhaokaoBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return MomentArticleZhaokaoBannerViewBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static MomentArticleZhaokaoBannerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.moment_article_zhaokao_banner_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return MomentArticleZhaokaoBannerViewBinding.bind(root);
    }

    @NonNull
    public static MomentArticleZhaokaoBannerViewBinding bind(@NonNull View rootView) {
        // A null root would otherwise pass the cast and produce a binding with null fields. This
        // throws immediately with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a SelectableRoundedImageView fails here with ClassCastException. This
        // binding has no ID-based error message.
        SelectableRoundedImageView selectableRoundedImageView = (SelectableRoundedImageView) rootView;
        return new MomentArticleZhaokaoBannerViewBinding(selectableRoundedImageView, selectableRoundedImageView);
    }
}
