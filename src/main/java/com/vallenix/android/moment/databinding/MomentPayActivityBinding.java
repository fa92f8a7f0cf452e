/*
 * Holds typed references to the moment_pay_activity layout. Its ConstraintLayout root holds a
 * content container, a ViewStub, a ConstraintLayout Placeholder, a NestedScrollView, a title
 * TextView and a divider View. bind checks six ids in order and throws a NullPointerException
 * naming the first absent one. root and contentLayout are filled with the same cast rootView. The
 * stub must still be in the hierarchy when bind runs, because it is found by id like any other
 * view.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.vallenix.android.moment.R;

public final class MomentPayActivityBinding implements unnamed.ViewBinding2 {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentContainer;
    /**
     * Kept as the stub itself. Once ViewStub.inflate runs, the stub is removed from its parent, so
     * this field then points at a detached view. The inflated content must be reached through what
     * inflate returns.
     */
    @androidx.annotation.NonNull
    public final ViewStub payContentStub;
    /**
     * A ConstraintLayout Placeholder shows another view of the same ConstraintLayout once its
     * content is set; this binding sets none.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.Placeholder placeHolder;
    /**
     * Same object as root; no view with a content_layout id is looked up.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    /**
     * A plain View found by id; any View subclass with that id satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View topDivider;

    public MomentPayActivityBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentContainer,
            @androidx.annotation.NonNull ViewStub payContentStub,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.Placeholder placeHolder,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView,
            @androidx.annotation.NonNull android.widget.TextView titleView,
            @androidx.annotation.NonNull View topDivider
    ) {
        this.root = root;
        this.contentContainer = contentContainer;
        this.payContentStub = payContentStub;
        this.placeHolder = placeHolder;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.topDivider = topDivider;
    }

    @androidx.annotation.NonNull
    public static MomentPayActivityBinding bind(@androidx.annotation.NonNull View rootView) {
        // Set before each lookup, so after a break it holds the missing id.
        int id;
        missingId: {
            id = R.id.content_container;
            androidx.constraintlayout.widget.ConstraintLayout contentContainer = rootView.findViewById(R.id.content_container);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.pay_content_stub;
            // bind must run before the stub is inflated, because an inflated ViewStub has left the
            // tree and can no longer be found here as a stub.
            ViewStub payContentStub = rootView.findViewById(R.id.pay_content_stub);
            if (payContentStub == null) {
                break missingId;
            }
            id = R.id.place_holder;
            androidx.constraintlayout.widget.Placeholder placeHolder = rootView.findViewById(R.id.place_holder);
            if (placeHolder == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            androidx.core.widget.NestedScrollView scrollView = rootView.findViewById(R.id.scroll_view);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title_view;
            android.widget.TextView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.top_divider;
            View topDivider = rootView.findViewById(R.id.top_divider);
            if (topDivider == null) {
                break missingId;
            }

            // rootView is cast twice, for root and for contentLayout. A root that is not a
            // ConstraintLayout throws ClassCastException.
            return new MomentPayActivityBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, contentContainer, payContentStub, placeHolder, (androidx.constraintlayout.widget.ConstraintLayout) rootView, scrollView, titleView, topDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static MomentPayActivityBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MomentPayActivityBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, with parent only lending layout params. With attachToParent true, a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.moment_pay_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
}
