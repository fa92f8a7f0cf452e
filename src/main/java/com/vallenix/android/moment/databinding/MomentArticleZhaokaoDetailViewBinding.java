/*
 * Binds the moment_article_zhaokao_detail_view layout after inflating it directly into a
 * caller-supplied parent. inflateInto attaches the layout's views to the parent and then binds the
 * parent itself, so rootView is that parent rather than a new view from the layout. bind then
 * resolves six children: the ad pager, web view, banner indicator, comment container, nested
 * scroll view and position info view. If any lookup fails, a NullPointerException names the first
 * missing ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.moment.article.view.ZhaokaoNestedScrollView;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoPostionInfoView;
import com.vallenix.android.ui.indicator.ViewPagerIndicator;

import unnamed.ViewBinding2;

public final class MomentArticleZhaokaoDetailViewBinding implements ViewBinding2 {
    @NonNull
    public final View rootView;
    @NonNull
    public final FbViewPager adPager;
    @NonNull
    public final ViewPagerIndicator bannerIndicator;
    @NonNull
    public final FrameLayout commentContainer;
    @NonNull
    public final ZhaokaoNestedScrollView nestedScrollView;
    @NonNull
    public final ZhaokaoPostionInfoView positionInfoView;
    @NonNull
    public final ArticleWebView webView;

    /**
     * The parameter order (root, adPager, webView, then the rest) differs from the field
     * declaration order, so direct construction must follow this signature.
     */
    public MomentArticleZhaokaoDetailViewBinding(@NonNull View rootView, @NonNull FbViewPager adPager, @NonNull ArticleWebView webView, @NonNull ViewPagerIndicator bannerIndicator, @NonNull FrameLayout commentContainer, @NonNull ZhaokaoNestedScrollView nestedScrollView, @NonNull ZhaokaoPostionInfoView positionInfoView) {
        this.rootView = rootView;
        this.adPager = adPager;
        this.webView = webView;
        this.bannerIndicator = bannerIndicator;
        this.commentContainer = commentContainer;
        this.nestedScrollView = nestedScrollView;
        this.positionInfoView = positionInfoView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the parent passed to inflateInto, or whatever view was handed to bind, rather
        // than a view created by inflation.
        return this.rootView;
    }

    @NonNull
    public static MomentArticleZhaokaoDetailViewBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is mandatory because the two-argument inflate attaches the inflated views to it
        // and bind searches it for the IDs. A null parent throws a NullPointerException with the
        // message parent before any inflation.
        if (parent != null) {
            inflater.inflate(R.layout.moment_article_zhaokao_detail_view, parent);
            // Binding the parent instead of the inflated result works because findViewById
            // searches the parent's descendants, which now include the attached layout.
            return MomentArticleZhaokaoDetailViewBinding.bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @NonNull
    public static MomentArticleZhaokaoDetailViewBinding bind(@NonNull View rootView) {
        // The lookup order is ad_banner, article_web_view, banner_indicator, comment_container,
        // nested_scroll_view, then position_info_view. The adPager field is found under
        // R.id.ad_banner, so its ID in the layout carries that name, not adPager.
        int id = R.id.ad_banner;
        FbViewPager adPager = rootView.findViewById(id);
        if (adPager != null) {
            id = R.id.article_web_view;
            ArticleWebView webView = rootView.findViewById(id);
            if (webView != null) {
                id = R.id.banner_indicator;
                ViewPagerIndicator bannerIndicator = rootView.findViewById(id);
                if (bannerIndicator != null) {
                    id = R.id.comment_container;
                    FrameLayout commentContainer = rootView.findViewById(id);
                    if (commentContainer != null) {
                        id = R.id.nested_scroll_view;
                        ZhaokaoNestedScrollView nestedScrollView = rootView.findViewById(id);
                        if (nestedScrollView != null) {
                            id = R.id.position_info_view;
                            ZhaokaoPostionInfoView positionInfoView = rootView.findViewById(id);
                            if (positionInfoView != null) {
                                // No cast is applied to rootView, so any View type containing
                                // these six IDs can serve as the root.
                                return new MomentArticleZhaokaoDetailViewBinding(rootView, adPager, webView, bannerIndicator, commentContainer, nestedScrollView, positionInfoView);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
