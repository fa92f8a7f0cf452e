/*
 * Holds the views of the sales_content_spu_fragment layout: a ConstraintLayout root with buy,
 * price, promotion slogan and sale info texts, six ImageViews, help and reservation containers, a
 * navigation bar area with a tab layout, a hint group with its arrow and text, and a RecyclerView.
 * Both inflate overloads inflate the layout and pass the root to bind. bind resolves all eighteen
 * children by id in one pass and either returns a fully populated binding or throws, so callers
 * never receive a binding with a null field.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SalesContentSpuFragmentBinding implements ViewBinding2 {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView buy;
    /**
     * Declared as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final ImageView faq;
    @NonNull
    public final ConstraintLayout helpEntry;
    @NonNull
    public final ImageView helpFaq;
    @NonNull
    public final ImageView helpKefu;
    @NonNull
    public final ImageView hintArrow;
    /**
     * A ConstraintLayout Group holds no children; it is a helper that applies visibility and
     * similar changes to the views it references, so acting on it affects those views together.
     */
    @NonNull
    public final Group hintGroup;
    @NonNull
    public final RoundCornerButton hintText;
    @NonNull
    public final ImageView kefu;
    @NonNull
    public final ImageView navBarBack;
    /**
     * Both navigation containers are looked up independently by id from the root, so their nesting
     * in the layout does not matter to bind.
     */
    @NonNull
    public final FrameLayout navBarContainer;
    @NonNull
    public final LinearLayout navTabLayout;
    @NonNull
    public final TextView price;
    @NonNull
    public final TextView promotionSlogan;
    /**
     * Only the RecyclerView reference is stored; nothing in this binding attaches an adapter or
     * layout manager.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout reservationContainer;
    @NonNull
    public final TextView saleInfo;

    /**
     * Arguments are positional and many share a type (six ImageViews, four TextViews, two child
     * ConstraintLayouts), so a swapped pair at a call site still compiles; bind passes them in
     * field order.
     */
    public SalesContentSpuFragmentBinding(@NonNull ConstraintLayout root, @NonNull TextView buy, @NonNull View divider, @NonNull ImageView faq, @NonNull ConstraintLayout helpEntry, @NonNull ImageView helpFaq, @NonNull ImageView helpKefu, @NonNull ImageView hintArrow, @NonNull Group hintGroup, @NonNull RoundCornerButton hintText, @NonNull ImageView kefu, @NonNull ImageView navBarBack, @NonNull FrameLayout navBarContainer, @NonNull LinearLayout navTabLayout, @NonNull TextView price, @NonNull TextView promotionSlogan, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout reservationContainer, @NonNull TextView saleInfo) {
        this.root = root;
        this.buy = buy;
        this.divider = divider;
        this.faq = faq;
        this.helpEntry = helpEntry;
        this.helpFaq = helpFaq;
        this.helpKefu = helpKefu;
        this.hintArrow = hintArrow;
        this.hintGroup = hintGroup;
        this.hintText = hintText;
        this.kefu = kefu;
        this.navBarBack = navBarBack;
        this.navBarContainer = navBarContainer;
        this.navTabLayout = navTabLayout;
        this.price = price;
        this.promotionSlogan = promotionSlogan;
        this.recyclerView = recyclerView;
        this.reservationContainer = reservationContainer;
        this.saleInfo = saleInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesContentSpuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesContentSpuFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters during inflation; the root is added to it
        // solely by the addView call, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.sales_content_spu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesContentSpuFragmentBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Eighteen lookups follow in alphabetical order of id name, each done once; a missing view
        // stops the scan at its id, so later ids are not checked.
        missingId: {
            id = R.id.buy;
            // The assignment casts the found view to the declared type, so a view of an unrelated
            // class under this id throws ClassCastException rather than breaking out.
            TextView buy = rootView.findViewById(id);
            if (buy == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.faq;
            ImageView faq = rootView.findViewById(id);
            if (faq == null) {
                break missingId;
            }
            id = R.id.help_entry;
            ConstraintLayout helpEntry = rootView.findViewById(id);
            if (helpEntry == null) {
                break missingId;
            }
            id = R.id.help_faq;
            ImageView helpFaq = rootView.findViewById(id);
            if (helpFaq == null) {
                break missingId;
            }
            id = R.id.help_kefu;
            ImageView helpKefu = rootView.findViewById(id);
            if (helpKefu == null) {
                break missingId;
            }
            id = R.id.hint_arrow;
            ImageView hintArrow = rootView.findViewById(id);
            if (hintArrow == null) {
                break missingId;
            }
            id = R.id.hint_group;
            Group hintGroup = rootView.findViewById(id);
            if (hintGroup == null) {
                break missingId;
            }
            id = R.id.hint_text;
            RoundCornerButton hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.kefu;
            ImageView kefu = rootView.findViewById(id);
            if (kefu == null) {
                break missingId;
            }
            id = R.id.nav_bar_back;
            ImageView navBarBack = rootView.findViewById(id);
            if (navBarBack == null) {
                break missingId;
            }
            id = R.id.nav_bar_container;
            FrameLayout navBarContainer = rootView.findViewById(id);
            if (navBarContainer == null) {
                break missingId;
            }
            id = R.id.nav_tab_layout;
            LinearLayout navTabLayout = rootView.findViewById(id);
            if (navTabLayout == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = rootView.findViewById(id);
            if (price == null) {
                break missingId;
            }
            id = R.id.promotion_slogan;
            TextView promotionSlogan = rootView.findViewById(id);
            if (promotionSlogan == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.reservation_container;
            ConstraintLayout reservationContainer = rootView.findViewById(id);
            if (reservationContainer == null) {
                break missingId;
            }
            id = R.id.sale_info;
            TextView saleInfo = rootView.findViewById(id);
            if (saleInfo == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; this cast happens only after all eighteen
            // children were found.
            return new SalesContentSpuFragmentBinding((ConstraintLayout) rootView, buy, divider, faq,
                    helpEntry, helpFaq, helpKefu, hintArrow, hintGroup, hintText, kefu, navBarBack,
                    navBarContainer, navTabLayout, price, promotionSlogan, recyclerView,
                    reservationContainer, saleInfo);
        }
        // Example: if the eight lookups from buy through hint_group succeed and hint_text is
        // absent, id equals R.id.hint_text, and getResourceName turns it into a name of the form
        // package:id/hint_text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
