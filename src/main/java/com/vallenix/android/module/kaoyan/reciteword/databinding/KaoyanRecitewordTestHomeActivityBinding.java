/*
 * Binds the test home screen layout: a ConstraintLayout root with a title bar, a header image, a
 * scroll view, and two RecyclerViews, each paired with a title TextView. Both inflate overloads
 * inflate the layout and end in bind. bind performs eleven id lookups in declaration order and
 * builds the binding only when every one succeeds. The first absent view ends the lookup with a
 * NullPointerException carrying that view's resource name. Once built, the binding's fields are
 * final and keep pointing at the same inflated tree.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordTestHomeActivityBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView addPlan;

    @NonNull
    public final RecyclerView bookContainer;

    @NonNull
    public final TextView bookTestTitle;

    @NonNull
    public final ImageView headerBg;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Held as a Space; the binding only requires an element of that type under R.id.spacer.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Typed as plain View, so any view class under top_bar satisfies the lookup.
     */
    @NonNull
    public final View topBar;

    @NonNull
    public final RecyclerView wordReviewTestContainer;

    @NonNull
    public final RoundCornerButton wordReviewTestTip;

    @NonNull
    public final TextView wordReviewTestTitle;

    public KaoyanRecitewordTestHomeActivityBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView addPlan, @NonNull RecyclerView bookContainer,
            @NonNull TextView bookTestTitle, @NonNull ImageView headerBg,
            @NonNull NestedScrollView scrollView, @NonNull Space spacer,
            @NonNull TitleBar titleBar, @NonNull View topBar,
            @NonNull RecyclerView wordReviewTestContainer,
            @NonNull RoundCornerButton wordReviewTestTip,
            @NonNull TextView wordReviewTestTitle) {
        this.root = root;
        this.addPlan = addPlan;
        this.bookContainer = bookContainer;
        this.bookTestTitle = bookTestTitle;
        this.headerBg = headerBg;
        this.scrollView = scrollView;
        this.spacer = spacer;
        this.titleBar = titleBar;
        this.topBar = topBar;
        this.wordReviewTestContainer = wordReviewTestContainer;
        this.wordReviewTestTip = wordReviewTestTip;
        this.wordReviewTestTitle = wordReviewTestTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static KaoyanRecitewordTestHomeActivityBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KaoyanRecitewordTestHomeActivityBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to create suitable layout params; attaching happens through
        // addView below, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.kaoyan_reciteword_test_home_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KaoyanRecitewordTestHomeActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this block with id still at the failing id, and later
        // lookups never run. If header_bg is missing, the error names header_bg even when
        // scroll_view is missing too.
        missingId: {
            id = R.id.add_plan;
            ImageView addPlan = rootView.findViewById(id);
            if (addPlan == null) {
                break missingId;
            }

            id = R.id.book_container;
            RecyclerView bookContainer = rootView.findViewById(id);
            if (bookContainer == null) {
                break missingId;
            }

            id = R.id.book_test_title;
            TextView bookTestTitle = rootView.findViewById(id);
            if (bookTestTitle == null) {
                break missingId;
            }

            id = R.id.header_bg;
            ImageView headerBg = rootView.findViewById(id);
            if (headerBg == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.spacer;
            Space spacer = rootView.findViewById(id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.title_bar;
            // findViewById searches the whole tree under rootView and returns the first view whose
            // id matches, so only the title_bar inside this layout is bound.
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.top_bar;
            View topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.word_review_test_container;
            // Both RecyclerViews are only found and stored here; their adapters and layout
            // managers are not set by this binding.
            RecyclerView wordReviewTestContainer = rootView.findViewById(id);
            if (wordReviewTestContainer == null) {
                break missingId;
            }

            id = R.id.word_review_test_tip;
            RoundCornerButton wordReviewTestTip = rootView.findViewById(id);
            if (wordReviewTestTip == null) {
                break missingId;
            }

            id = R.id.word_review_test_title;
            TextView wordReviewTestTitle = rootView.findViewById(id);
            if (wordReviewTestTitle == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens last, after all eleven lookups, so a root of
            // another type fails with ClassCastException rather than with the missing-view
            // message.
            return new KaoyanRecitewordTestHomeActivityBinding((ConstraintLayout) rootView,
                    addPlan, bookContainer, bookTestTitle, headerBg, scrollView, spacer, titleBar,
                    topBar, wordReviewTestContainer, wordReviewTestTip, wordReviewTestTitle);
        }
        // getResourceName maps the saved int id to a name of the form package:id/entry, for
        // example one ending in id/word_review_test_tip when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
