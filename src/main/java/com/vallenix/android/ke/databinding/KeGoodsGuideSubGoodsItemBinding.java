/*
 * Binds the child views of a layout whose root is a ShadowLayout3, including three avatar images,
 * a flow layout of tags, a content container and several text fields. The inflate methods create
 * the view from R.layout.ke_goods_guide_sub_goods_item and route it through bind. bind checks
 * eleven ids one after another and returns a binding holding every reference only when all of them
 * resolve, so callers of bind can use any field without null checks.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;
import com.vallenix.android.ui.FbFlowLayout;
import com.vallenix.android.ui.shadowlayout.ShadowLayout3;

import unnamed.ViewBinding2;

public final class KeGoodsGuideSubGoodsItemBinding implements ViewBinding2 {
    @NonNull
    public final ShadowLayout3 rootView;

    @NonNull
    public final ImageView avatar1;

    @NonNull
    public final ImageView avatar2;

    @NonNull
    public final ImageView avatar3;

    @NonNull
    public final ConstraintLayout contentContainer;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView priceInfo;

    @NonNull
    public final TextView saleInfo;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final FbFlowLayout tags;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView trial;

    public KeGoodsGuideSubGoodsItemBinding(@NonNull ShadowLayout3 rootView,
            @NonNull ImageView avatar1, @NonNull ImageView avatar2, @NonNull ImageView avatar3,
            @NonNull ConstraintLayout contentContainer, @NonNull View divider,
            @NonNull TextView priceInfo, @NonNull TextView saleInfo, @NonNull TextView subtitle,
            @NonNull FbFlowLayout tags, @NonNull TextView title, @NonNull TextView trial) {
        this.rootView = rootView;
        this.avatar1 = avatar1;
        this.avatar2 = avatar2;
        this.avatar3 = avatar3;
        this.contentContainer = contentContainer;
        this.divider = divider;
        this.priceInfo = priceInfo;
        this.saleInfo = saleInfo;
        this.subtitle = subtitle;
        this.tags = tags;
        this.title = title;
        this.trial = trial;
    }

    @Override
    @NonNull
    public ShadowLayout3 getRoot() {
        return rootView;
    }

    @NonNull
    public static KeGoodsGuideSubGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Overload for callers with no container: it passes a null parent and no attachment, so no
        // parent layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeGoodsGuideSubGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. With attachToParent true the root is added through
        // addView instead, which throws if parent is null.
        View root = inflater.inflate(R.layout.ke_goods_guide_sub_goods_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeGoodsGuideSubGoodsItemBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the failure path below can name it; with eleven
        // lookups, a missing trial view is only detected after the ten before it succeed.
        int id;
        missingId: {
            id = R.id.avatar1;
            ImageView avatar1 = rootView.findViewById(id);
            if (avatar1 == null) {
                break missingId;
            }

            id = R.id.avatar2;
            ImageView avatar2 = rootView.findViewById(id);
            if (avatar2 == null) {
                break missingId;
            }

            id = R.id.avatar3;
            ImageView avatar3 = rootView.findViewById(id);
            if (avatar3 == null) {
                break missingId;
            }

            id = R.id.content_container;
            ConstraintLayout contentContainer = rootView.findViewById(id);
            if (contentContainer == null) {
                break missingId;
            }

            // divider is fetched as a plain View, so a widget of any type with that id passes.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.price_info;
            TextView priceInfo = rootView.findViewById(id);
            if (priceInfo == null) {
                break missingId;
            }

            id = R.id.sale_info;
            TextView saleInfo = rootView.findViewById(id);
            if (saleInfo == null) {
                break missingId;
            }

            id = R.id.subtitle;
            TextView subtitle = rootView.findViewById(id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.tags;
            // findViewById is generic, so the assignment to FbFlowLayout casts implicitly. A view
            // of another type under R.id.tags throws ClassCastException here rather than breaking
            // to the missing-id path.
            FbFlowLayout tags = rootView.findViewById(id);
            if (tags == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.trial;
            TextView trial = rootView.findViewById(id);
            if (trial == null) {
                break missingId;
            }

            // Only reached when every lookup returned non-null; the root cast to ShadowLayout3 is
            // the last check.
            return new KeGoodsGuideSubGoodsItemBinding((ShadowLayout3) rootView, avatar1, avatar2,
                    avatar3, contentContainer, divider, priceInfo, saleInfo, subtitle, tags, title,
                    trial);
        }
        // Building the message from the resource name in package:id/name form makes the exception
        // point at the missing view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
