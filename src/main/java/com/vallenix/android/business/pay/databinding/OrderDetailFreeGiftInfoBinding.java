/*
 * Binds the order_detail_free_gift_info layout: inflate creates the tree and calls bind, and bind
 * resolves four views by id plus the LinearLayout root, throwing a NullPointerException with the
 * resource name of the first id it can't find. The RecyclerView is only referenced here; nothing
 * in this class sets its adapter or layout manager.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinding2;

public final class OrderDetailFreeGiftInfoBinding implements ViewBinding2 {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout allGiftContainer;

    @NonNull
    public final TextView allGifts;

    /**
     * Same object as root; bind fills it by casting the root view, not by an id lookup.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView freeGiftDesc;

    /**
     * Found and stored as-is; its contents depend entirely on what the caller attaches to it.
     */
    @NonNull
    public final RecyclerView freeGiftList;

    public OrderDetailFreeGiftInfoBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout allGiftContainer, @NonNull TextView allGifts,
            @NonNull LinearLayout container, @NonNull TextView freeGiftDesc,
            @NonNull RecyclerView freeGiftList) {
        this.root = rootView;
        this.allGiftContainer = allGiftContainer;
        this.allGifts = allGifts;
        this.container = container;
        this.freeGiftDesc = freeGiftDesc;
        this.freeGiftList = freeGiftList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * parent must be non-null when attachToParent is true, because it is then used for addView;
     * the inflater itself never attaches.
     */
    @NonNull
    public static OrderDetailFreeGiftInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.order_detail_free_gift_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderDetailFreeGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderDetailFreeGiftInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any null lookup breaks out of this block with id still set to the id that failed.
        missingId:
        {
            id = R.id.all_gift_container;
            FrameLayout allGiftContainer = rootView.findViewById(id);
            if (allGiftContainer == null) {
                break missingId;
            }

            id = R.id.all_gifts;
            TextView allGifts = rootView.findViewById(id);
            if (allGifts == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout; there is no null
            // case since rootView is the root.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.free_gift_desc;
            TextView freeGiftDesc = rootView.findViewById(id);
            if (freeGiftDesc == null) {
                break missingId;
            }

            id = R.id.free_gift_list;
            RecyclerView freeGiftList = rootView.findViewById(id);
            if (freeGiftList == null) {
                break missingId;
            }

            return new OrderDetailFreeGiftInfoBinding((LinearLayout) rootView, allGiftContainer,
                    allGifts, container, freeGiftDesc, freeGiftList);
        }
        // Reached only after a break; the message carries the resource name, so a lookup that
        // fails on free_gift_list reports that name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
