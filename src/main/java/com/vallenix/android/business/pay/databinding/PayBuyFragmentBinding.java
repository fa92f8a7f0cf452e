/*
 * Binds the pay_buy_fragment layout, a ConstraintLayout root with a title, a scroll view, a
 * content ViewStub, a pay frame, a total-money text, a pay-button container and two dividers. bind
 * walks eight child ids in a fixed order and builds the binding only when every one resolves. The
 * inflate overloads create the tree and hand it to bind. root and rootLayout are the same
 * ConstraintLayout.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.View;

import com.vallenix.android.business.pay.R;

public final class PayBuyFragmentBinding implements unnamed.ViewBinding2 {
    
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    
    @androidx.annotation.NonNull
    public final View bottomDivider;
    
    /**
     * Typed as a LinearLayout, so bind fails with ClassCastException if the view with id pay_btn
     * in this layout is of any other class.
     */
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout payBtn;
    
    /**
     * This binding does not inflate the stub, so the stub's content is not reachable through any
     * field. Once a caller inflates it, ViewStub removes itself from the tree and this field
     * refers to a detached view.
     */
    @androidx.annotation.NonNull
    public final android.view.ViewStub payContentStub;
    
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout payFrame;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView payTotalMoney;
    
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    
    @androidx.annotation.NonNull
    public final android.widget.TextView titleView;
    
    @androidx.annotation.NonNull
    public final View topDivider;
    
    public PayBuyFragmentBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout root, @androidx.annotation.NonNull View bottomDivider, @androidx.annotation.NonNull android.widget.LinearLayout payBtn, @androidx.annotation.NonNull android.view.ViewStub payContentStub, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout payFrame, @androidx.annotation.NonNull android.widget.TextView payTotalMoney, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @androidx.annotation.NonNull androidx.core.widget.NestedScrollView scrollView, @androidx.annotation.NonNull android.widget.TextView titleView, @androidx.annotation.NonNull View topDivider) {
        this.root = root;
        this.bottomDivider = bottomDivider;
        this.payBtn = payBtn;
        this.payContentStub = payContentStub;
        this.payFrame = payFrame;
        this.payTotalMoney = payTotalMoney;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.titleView = titleView;
        this.topDivider = topDivider;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBuyFragmentBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        // Eight lookups run in this order: bottom_divider, pay_btn, pay_content_stub, pay_frame,
        // pay_total_money, scroll_view, title_view, top_divider.
        missingId: {
            id = R.id.bottom_divider;
            View bottomDivider = rootView.findViewById(id);
            if (bottomDivider == null) {
                break missingId;
            }
            id = R.id.pay_btn;
            android.widget.LinearLayout payBtn = rootView.findViewById(id);
            if (payBtn == null) {
                break missingId;
            }
            id = R.id.pay_content_stub;
            android.view.ViewStub payContentStub = rootView.findViewById(id);
            if (payContentStub == null) {
                break missingId;
            }
            id = R.id.pay_frame;
            androidx.constraintlayout.widget.ConstraintLayout payFrame = rootView.findViewById(id);
            if (payFrame == null) {
                break missingId;
            }
            id = R.id.pay_total_money;
            android.widget.TextView payTotalMoney = rootView.findViewById(id);
            if (payTotalMoney == null) {
                break missingId;
            }
            // The root is cast between the pay_total_money and scroll_view lookups. For example,
            // if the root is not a ConstraintLayout and scroll_view is also missing,
            // ClassCastException is thrown here and the missing id is never reported.
            androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;
            id = R.id.scroll_view;
            androidx.core.widget.NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title_view;
            android.widget.TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.top_divider;
            View topDivider = rootView.findViewById(id);
            if (topDivider == null) {
                break missingId;
            }
            // root and rootLayout both receive the same cast rootView.
            return new PayBuyFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottomDivider, payBtn, payContentStub, payFrame, payTotalMoney, rootLayout, scrollView, titleView, topDivider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBuyFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    @Override
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return root;
    }
    
    @androidx.annotation.NonNull
    public static com.vallenix.android.business.pay.databinding.PayBuyFragmentBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // bind runs on the inflated root even when attachToParent is true, because attachment is
        // done by hand after inflating with attachToRoot false.
        View root = inflater.inflate(R.layout.pay_buy_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
