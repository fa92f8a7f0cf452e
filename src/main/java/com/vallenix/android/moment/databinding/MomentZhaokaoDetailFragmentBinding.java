/*
 * Inflates or wraps the moment_zhaokao_detail_fragment layout, a CoordinatorLayout root with six
 * required children. These include an app bar, a tab layout, a view pager, a comment actions bar
 * and a resume float view. inflate delegates to bind, which checks the children one at a time in a
 * fixed order and throws at the first one missing, naming it. The constructor is called
 * positionally from bind, so that call must track any change to the constructor's parameter list.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.home.zhaokao.ArticleTopView;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoResumeFloatView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewBinding2;

public final class MomentZhaokaoDetailFragmentBinding implements ViewBinding2 {
    @NonNull
    public final ArticleTopView articleTopView;
    @NonNull
    public final AppBarLayout appbarLayout;
    @NonNull
    public final CommentActionsView commentActionsView;
    @NonNull
    public final ZhaokaoResumeFloatView resumeFloat;
    @NonNull
    public final CoordinatorLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameter order is appbarLayout then articleTopView, while the fields are declared the other
     * way round. Assignments go by name, so the mismatch has no effect on values.
     */
    public MomentZhaokaoDetailFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarLayout, @NonNull ArticleTopView articleTopView, @NonNull CommentActionsView commentActionsView, @NonNull ZhaokaoResumeFloatView resumeFloat, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.appbarLayout = appbarLayout;
        this.articleTopView = articleTopView;
        this.commentActionsView = commentActionsView;
        this.resumeFloat = resumeFloat;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return root;
    }

    @NonNull
    public static MomentZhaokaoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates an unattached view with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MomentZhaokaoDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params only. The addView call does the attaching, and
        // with attachToParent true a null parent would throw there.
        View root = inflater.inflate(R.layout.moment_zhaokao_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MomentZhaokaoDetailFragmentBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress, so the failure message reports the exact missing
        // child.
        int id;
        View view = rootView;
        int firstId = R.id.appbar_layout;
        AppBarLayout appbarLayout = view.findViewById(firstId);
        if (appbarLayout != null) {
            id = R.id.article_top_view;
            ArticleTopView articleTopView = view.findViewById(id);
            if (articleTopView != null) {
                id = R.id.comment_actions_view;
                CommentActionsView commentActionsView = view.findViewById(id);
                if (commentActionsView != null) {
                    id = R.id.resume_float;
                    ZhaokaoResumeFloatView resumeFloat = view.findViewById(id);
                    if (resumeFloat != null) {
                        id = R.id.tab_layout;
                        TabLayout tabLayout = view.findViewById(id);
                        if (tabLayout != null) {
                            id = R.id.view_pager;
                            ViewPager viewPager = view.findViewById(id);
                            if (viewPager != null) {
                                // All six children were found. The root cast to CoordinatorLayout
                                // throws ClassCastException if the layout root is of another type.
                                return new MomentZhaokaoDetailFragmentBinding((CoordinatorLayout) view, appbarLayout, articleTopView, commentActionsView, resumeFloat, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        } else {
            // Only the appbar_layout failure lands here. For example, a missing view_pager leaves
            // id equal to R.id.view_pager from the step before the failed check.
            id = firstId;
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
